// Material's chip-group listener under a made-up name (ChipSelection's chip-group role).
package chips

typealias GroupStateListener = com.google.android.material.internal.CheckableGroup.OnCheckedStateChangeListener

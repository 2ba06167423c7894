// Material's checkable chip under a made-up name (ChipSelection's chip-group role): CheckableItem = MaterialCheckable.
package checkable

typealias CheckableItem = com.google.android.material.internal.MaterialCheckable<*>

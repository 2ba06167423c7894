// Stand-in for a library-internal class of ExoPlayer (media3: the wake-lock side of the player,
// whose manager is package-private); only the member SwitchRunnable kind 0 names.
package de.pelnomex.tim.pelnomex.mfc_act.helpers

class WakeLockHolder(@JvmField val wakeLockManager: Any?)

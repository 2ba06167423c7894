// Stand-in for a library-internal class of media3 ExoPlayer (WakeLockManagerInternal: the partial
// wake lock held while playback should keep the device awake); only the members the hub names
// (ChipSelection's lock role). flags: the caller's lock flags (kept, unused by this stand-in).
package power

import android.content.Context
import android.os.PowerManager

class LockManager(private val context: Context, @JvmField val flags: Int) {
    private var wakeLock: PowerManager.WakeLock? = null

    /** Holds the lock while [enabled] and [stayAwake], else releases it. */
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && stayAwake) {
            val lock = wakeLock ?: (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)
                ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mfc:playback")?.also {
                    it.setReferenceCounted(false)
                    wakeLock = it
                } ?: return
            lock.acquire()
        } else {
            wakeLock?.release()
        }
    }
}

// Stand-ins for a library-internal part of media3 ExoPlayer (the wake-lock manager's tasks):
// LockUpdateTask updates the lock on the worker; LockApplyTask does so unless the timeout already
// ran; LockTimeoutTask (kind 0) releases the lock when the worker did not answer in time. They act
// on ChipSelection's lock role (owner = power.LockManager).
package playback

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection
import java.util.concurrent.atomic.AtomicBoolean
import power.LockManager

class LockUpdateTask(private val manager: ChipSelection, private val enabled: Boolean, private val stayAwake: Boolean) : Runnable {
    override fun run() = (manager.owner as LockManager).updateWakeLock(enabled, stayAwake)
}

class LockApplyTask(
    private val manager: ChipSelection,
    private val pending: AtomicBoolean,
    private val enabled: Boolean,
    private val stayAwake: Boolean,
) : Runnable {
    override fun run() {
        if (pending.getAndSet(false)) (manager.owner as LockManager).updateWakeLock(enabled, stayAwake)
    }
}

class LockTimeoutTask(private val kind: Int, private val manager: ChipSelection, private val pending: AtomicBoolean) : Runnable {
    override fun run() {
        if (pending.getAndSet(false)) (manager.owner as LockManager).updateWakeLock(false, false)
    }
}

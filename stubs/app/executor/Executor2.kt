// Stand-in for a library-internal class that SwitchRunnable names app.executor.Executor2 in two
// roles: ExoPlayer's wake-lock manager (its monitor and wake lock, kinds 0/1) and WorkManager's
// work launcher (kind 7: stopWork hands on to the served WorkLauncher when one is given). Only the
// members the hub names.
package app.executor

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

class Executor2(@JvmField val launcher: WorkLauncher? = null) {
    /** The held PowerManager.WakeLock, or null. */
    @JvmField
    var wakeLock: Any? = null

    fun stopWork(token: StartStopToken, reason: Int) {
        launcher?.stopWork(token, reason)
    }
}

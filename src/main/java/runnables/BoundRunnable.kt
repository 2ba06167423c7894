package runnables

import android.content.BroadcastReceiver
import android.content.Context
import app.ops.SessionHelper

/**
 * A task bound to a SessionHelper; kind picks the body: 1 the training timer's next tick, 2 the
 * receiver of the "audio becoming noisy" broadcast is unregistered.
 */
class BoundRunnable(private val kind: Int, private val helper: SessionHelper) : Runnable {
    override fun run() {
        when (kind) {
            1 -> helper.tickTimer()
            else -> (helper.owner as Context).unregisterReceiver(helper.state as BroadcastReceiver)
        }
    }
}

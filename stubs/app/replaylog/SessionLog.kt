// Stand-in for the session-replay SDK's logger (SwitchRunnable kinds 24/25): the Android log.
package app.replaylog

import android.util.Log

object SessionLog {
    private const val TAG = "SessionReplay"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}

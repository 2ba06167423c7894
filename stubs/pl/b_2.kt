// Stand-in: the session-replay SDK's log facade under a made-up name (a debug, b error).
package pl

import android.util.Log

object b_2 {
    @JvmStatic
    fun a(message: String) {
        Log.d("SessionReplay", message)
    }

    @JvmStatic
    fun b(message: String) {
        Log.e("SessionReplay", message)
    }
}

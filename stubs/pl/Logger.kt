// Stand-in: the session-replay SDK's logger (the SDK is not served, see norlavo.NorlaVo).
package pl

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("SessionReplay", message)
    }
}

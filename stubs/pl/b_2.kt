// Stand-in: the session-replay SDK's log helper under a made-up name (androidx.lifecycle.t_2 kind
// 17, its Mixpanel event upload): a = info, b = error.
package pl

import android.util.Log

object b_2 {
    @JvmStatic
    fun a(message: String) {
        Log.i("SessionReplay", message)
    }

    @JvmStatic
    fun b(message: String) {
        Log.e("SessionReplay", message)
    }
}

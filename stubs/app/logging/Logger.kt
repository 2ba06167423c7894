// Stand-in: media3's Log (made-up name).
package app.logging

import android.util.Log

object Logger {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

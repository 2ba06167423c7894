// Stand-in (made-up name): media3's log helper (error with cause).
package app.logging

object Logger {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        android.util.Log.e(tag, message, e)
    }
}

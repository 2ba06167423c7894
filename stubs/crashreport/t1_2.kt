// crashreport.t1_2: the data transport's log helper (k = error with cause, i = debug with one argument).
package crashreport

import android.util.Log

object t1_2 {
    @JvmStatic
    fun k(tag: String, message: String, e: Throwable?) {
        Log.e("TRuntime.$tag", message, e)
    }

    @JvmStatic
    fun i(tag: String, value: Any?, format: String) {
        Log.d("TRuntime.$tag", String.format(format, value))
    }
}

// common.Helpers: a merged helper facade under a made-up name: the analytics log lines and a
// completed task. Parts add the members they call.
package common

import android.util.Log

object Helpers {
    @JvmStatic
    fun logError(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun completedTask(value: Any?): tg.q_2 = tg.q_2().also { it.m(value) }
}

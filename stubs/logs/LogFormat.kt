// Stand-in: an outlined "log a value with a prefix" helper under a made-up name (the subtitle parser of onboarding2.TaskHolder).
package logs

import android.util.Log

object LogFormat {
    @JvmStatic
    fun warnValue(value: Int, prefix: String, tag: String) {
        Log.w(tag, prefix + value)
    }
}

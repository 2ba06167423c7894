// Stand-in (made-up name): thread assertions.
package threading

import android.os.Looper

object ThreadChecks {
    @JvmStatic
    fun checkBackgroundThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main application thread" }
    }
}

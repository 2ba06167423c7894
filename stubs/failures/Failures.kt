// Stand-in: reports a broken internal expectation (as an error log line).
package failures

object Failures {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.e("Failures", message)
    }
}

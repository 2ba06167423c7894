// Stand-in (made-up name): the data-transport library's uptime clock.
package nk

class b_2 {
    fun getTime(): Long = android.os.SystemClock.elapsedRealtime()
}

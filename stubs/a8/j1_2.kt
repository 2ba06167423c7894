// a8.j1_2: the data transport backend's HTTP response (status, redirect URL, next-request wait).
package a8

import java.net.URL

class j1_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)

/** Stand-in (made-up name): a queued player task (kind 27: one queued change done, count down). */
class m0_2(@JvmField val kind: Int, @JvmField val queue: er.s_2, @JvmField val event: Any?) : Runnable {
    override fun run() {
        if (kind == 27) queue.a--
    }
}

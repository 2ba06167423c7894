// Stand-ins: media3's Clock (b0_2: a(looper, callback) makes a handler) and HandlerWrapper (d0_2:
// a the handler, c(runnable) posts) under made-up names (SessionHelper kind 13).
package m7

import android.os.Handler
import android.os.Looper

open class d0_2(@JvmField val a: Handler) {
    /** Posts runnable to the handler. */
    open fun c(runnable: Runnable): Boolean = a.post(runnable)
}

interface b0_2 {
    fun a(looper: Looper, callback: Handler.Callback?): d0_2
}

/** The log tag of media3's player under its made-up holder (a). */
object g0_2 {
    @JvmField
    val a: String = "ExoPlayerImpl"
}

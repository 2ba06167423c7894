// Stand-ins: media3's Clock (b0_2: a(looper, callback) makes a handler) and HandlerWrapper (d0_2:
// c(runnable) posts) under made-up names (SessionHelper kind 13).
package m7

import android.os.Handler
import android.os.Looper

interface d0_2 {
    fun c(runnable: Runnable): Boolean
}

interface b0_2 {
    fun a(looper: Looper, callback: Handler.Callback?): d0_2
}

// kq.w0: kotlinx.coroutines' GlobalScope under a made-up name (x).
package kq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

@OptIn(DelicateCoroutinesApi::class)
object w0 {
    @JvmField
    val x: CoroutineScope = GlobalScope
}

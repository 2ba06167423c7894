// kq: kotlinx.coroutines under made-up names (see the shared names notes).
package kq

typealias h_2<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias v_2 = kotlinx.coroutines.CoroutineScope
typealias x_2 = kotlinx.coroutines.CoroutineStart

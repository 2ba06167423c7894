// kq: kotlinx.coroutines under made-up names (see the shared names notes).
package kq

typealias h_2<T> = kotlinx.coroutines.CancellableContinuation<T>

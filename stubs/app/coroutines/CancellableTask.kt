// app.coroutines.CancellableTask: a waiting coroutine (kotlinx's cancellable continuation) under a made-up name.
package app.coroutines

typealias CancellableTask = kotlinx.coroutines.CancellableContinuation<Unit>

// Made-up name of a suspended caller waiting on a request (kotlinx CancellableContinuation).
package app.coroutines

typealias CancellableTask = kotlinx.coroutines.CancellableContinuation<Unit>

// concurrent.ResultFuture: what app.AppUtils.scheduleEvent hands back, the started coroutine's
// result (kotlinx.coroutines' Deferred).
package concurrent

typealias ResultFuture = kotlinx.coroutines.Deferred<Any?>

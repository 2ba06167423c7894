// kq.z_2: kotlinx.coroutines' launch under a made-up name (y = launch with the default-argument
// mask: a null context is the empty one, a null start is DEFAULT).
package kq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object z_2 {
    @JvmStatic
    fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch for a compiled suspend lambda (a SuspendLambda seen as a Function2: yp.e_2). */
    @JvmStatic
    @JvmName("yLambda")
    @Suppress("UNCHECKED_CAST")
    fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: yp.e_2<Any?, Any?, Any?>, mask: Int): Job =
        y(scope, context, start, block as suspend (CoroutineScope) -> Any?, mask)

    /** context.cancel(cause): cancels the context's job (androidx.lifecycle's scope on destroy). */
    @JvmStatic
    fun i(context: CoroutineContext, cause: java.util.concurrent.CancellationException?) =
        context.cancel(cause)
}

// kq.z_2: kotlinx.coroutines' launch under a made-up name (y = launch with the default-argument
// mask: a null context is the empty one, a null start is DEFAULT).
package kq

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object z_2 {
    @JvmStatic
    fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** The same launch for a compiled suspend lambda (a SuspendLambda seen as a Function2). */
    @JvmStatic
    @JvmName("yLambda")
    @Suppress("UNCHECKED_CAST")
    fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<Any?, Any?, Any?>, mask: Int): Job =
        y(scope, context, start, block as suspend (CoroutineScope) -> Any?, mask)

    /** cancel(context, cause): cancels the job of a context (none: nothing happens). */
    @JvmStatic
    fun i(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** The job of a context (throws when it holds none). */
    @JvmStatic
    fun r(context: CoroutineContext): Job = context.job

    /** Job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun u(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    /** A new slot for a result that a launched block completes (T() completed, K() the result). */
    @JvmStatic
    fun a(): Slot = Slot()

    /** launch(scope, context, start) of a block that completes its slot (c0.a0_2). */
    @JvmStatic
    fun x(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, body: c0.a0_2): Job =
        scope.launch(context, start) { body.run(this) }

    /** runBlocking(context) of a block that waits for its slot (b0.a0_2). */
    @JvmStatic
    fun C(context: CoroutineContext, body: b0.a0_2): Any? = runBlocking(context) { body.slot.d.await() }

    class Slot {
        @JvmField
        val d = CompletableDeferred<Any?>()

        fun T(): Boolean = d.isCompleted

        @OptIn(ExperimentalCoroutinesApi::class)
        fun K(): Any? = d.getCompleted()
    }
}

// Stand-in for a library-internal class of the Kotlin standard library (SuspendLambda, which
// Kotlin code may not extend): the base of the decompiled suspend lambdas under the made-up name
// qp.i_2, for Java and Kotlin alike; only the members they use. A subclass makes its copy in
// create(value, completion) and runs its body in invokeSuspend(result), result being the raw
// resume value (a value, or a failure that ti.b_2.u rethrows). resumeWith runs the body again
// after a suspension and hands its outcome to the completion, as the library's base does.
package qp

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(arity: Int, completion: Continuation<*>?) : Continuation<Any?>, java.io.Serializable {
    @Suppress("UNCHECKED_CAST")
    private val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { Results.failure(it) } ?: result.getOrNull()
        val outcome = try {
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        completion?.resumeWith(outcome)
    }
}

// Stand-in for a decompiled suspend lambda of a library (made-up name; only kind 25, the one
// androidx.lifecycle.t_2 kind 14 launches): the coroutine that replaces a job slot's job cancels the
// previous job it was handed.
package ga

import app.scoped.ScopedTask
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

class a_2(
    @JvmField val previous: Job?,
    @JvmField val holder: ScopedTask,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : qp.i_2(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        a_2(previous, holder, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as a_2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        previous?.cancel()
        return Unit
    }
}

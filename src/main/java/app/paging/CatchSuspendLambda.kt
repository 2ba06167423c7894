/*
 * Ignores both arguments and returns Unit; any case index other than 0 also sets the captured
 * boolean ref to true.
 */
package app.paging

import kotlin.jvm.internal.Ref

class CatchSuspendLambda(
    val thiz: Any,
    val caseIndex: Int
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> thiz as ChildScope
            else -> (thiz as Ref.BooleanRef).element = true
        }
        return Unit
    }
}

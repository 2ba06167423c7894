/*
 * A suspend lambda that sets visible to true and then awaits SummaryCardContent with the captured
 * context, config, item and enabled. It then waits 500 ms and sets visible back to false. invoke
 * builds a fresh copy through create and runs it with Unit, and step records which suspension to
 * resume from. The true write happens before the first suspension, so the flag is already up while
 * SummaryCardContent runs.
 */
package app.feedback

import android.content.Context
import androidx.compose.runtime.MutableState
import continuation.Continuation
import coroutines.CoroutineBuilders
import intrinsics.CoroutineSingletons
import results.ResultChecks
import app.summary.DayWeekType
import app.summary.SummaryResult
import suspendbase.SuspendLambdaBase

/** Shows [visible] while the summary card content runs, then hides it 500 ms later. */
class DelayedVisibilityJob(
    @JvmField val context: Context,
    @JvmField val config: DayWeekType,
    @JvmField val item: SummaryResult,
    @JvmField val enabled: Boolean,
    @JvmField val visible: MutableState<Any?>,
    continuation: Continuation?,
) : SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {
    /**
     * 0 before start, 1 after the SummaryCardContent call, and 2 after the 500 ms wait. Resuming
     * with any other value throws.
     */
    @JvmField var step: Int = 0

    override fun create(o: Any?, c: Continuation?): Continuation {
        return DelayedVisibilityJob(context, config, item, enabled, visible, c)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation) as DelayedVisibilityJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = step
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(o)
                visible.value = false
                return Unit
            }
            // Resuming at step 1 falls through to the wait below, which is the same path taken
            // when SummaryCardContent returns without suspending.
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            visible.value = true
            step = 1
            if (SummaryCardContent(context, config, item, enabled, this) === suspended) {
                return suspended
            }
        }
        step = 2
        if (CoroutineBuilders.delay(500L, this) === suspended) {
            return suspended
        }
        visible.value = false
        return Unit
    }
}

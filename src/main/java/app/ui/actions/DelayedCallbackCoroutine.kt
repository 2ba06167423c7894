/*
 * Animates toward endValue, using delta as the initial velocity, through label.b, and calls
 * onFinished once that completes. invoke creates a fresh copy through create, so every call starts
 * at step 0. Step 1 marks that label.b has been called, so the resume goes straight to onFinished.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DelayedCallbackCoroutine(
    @JvmField val label: u0.k2_2,
    @JvmField val startValue: Float,
    @JvmField val endValue: Float,
    @JvmField val delta: Float,
    @JvmField val onFinished: Function0<*>?,
    continuation: Continuation<Any?>?,
) : qp.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var step = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return DelayedCallbackCoroutine(label, startValue, endValue, delta, onFinished, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as DelayedCallbackCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = pp.a_2.COROUTINE_SUSPENDED
        val current = step
        val unit = Unit
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ti.b_2.u(result)
        } else {
            ti.b_2.u(result)
            step = 1
            u0.b3_2.a

            // Run the value animation, then notify the caller once it completes
            val animation = SliderAnimationCoroutine(startValue, endValue, delta, null)
            val priority = s.i1_2.Default
            val outcome = label.b(priority, animation, this)
            // The inner if amounts to comparing outcome with the suspension marker. Any other
            // outcome falls through to onFinished at once.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
        }
        // This is reached both on resume and when label.b finishes without suspending. A null
        // onFinished just returns Unit.
        onFinished?.invoke()
        return unit
    }
}

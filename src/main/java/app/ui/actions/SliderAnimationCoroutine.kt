/*
 * Coroutine body that DelayedCallbackCoroutine hands to label.b. create copies the three values
 * into a fresh instance and keeps the receiver. invokeSuspend gives animatable.c a target, a spec,
 * a velocity and a CaseLambda that turns each value into a delta for the receiver. Step 1 is set
 * before that call, so the resume after suspension only returns Unit.
 */
package app.ui.actions

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation

// Animates from startValue towards middleValue (endValue is the initial velocity) and forwards each step via CaseLambda case 2
class SliderAnimationCoroutine(
    @JvmField val startValue: Float,
    @JvmField val middleValue: Float,
    @JvmField val endValue: Float,
    continuation: Continuation<Any?>?,
) : qp.i_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var step = 0

    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val copy = SliderAnimationCoroutine(startValue, middleValue, endValue, completion)
        // The receiver is kept because invokeSuspend casts it to d1.q_2 and passes it to the
        // callback.
        copy.receiver = value
        return copy
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as d1.q_2, p2 as Continuation<Any?>) as SliderAnimationCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = pp.a_2.COROUTINE_SUSPENDED
        val current = step
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ti.b_2.u(result)
        } else {
            ti.b_2.u(result)
            val scope = receiver as d1.q_2
            // initialValue starts at startValue so that case 2 measures its first delta from
            // there. A start of 0 and a first value of 3 give a delta of 3.
            val initialValue = Ref.FloatRef()
            initialValue.element = startValue
            val animatable = q.d_2.a(startValue)
            val target: Float = middleValue
            val spec = u0.b3_2.g
            val velocity: Float = endValue
            val callback = CaseLambda(2, scope, initialValue)
            step = 1
            if (animatable.c(target, spec, velocity, callback, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

/*
 * Writes a starting value into valueState from a packed pointer offset and a gesture scope, then
 * waits on that scope. If the wait ends with the caught exception type, the value is cleared.
 * invoke is the entry point: it builds a fresh instance that carries the scope and offset and runs
 * it from step 0. step records that the wait has begun, so a resume goes to the second branch.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

class AnimatedValueCoroutine(
    @JvmField val reverse: Boolean,
    @JvmField val totalSize: Float,
    @JvmField val valueState: MutableState<Float>,
    @JvmField val scrollState: State<*>,
    continuation: Continuation<Any?>?,
) : qp.i_2(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var step = 0

    @JvmField
    var gestureScope: u.q1_2? = null

    @JvmField
    var startOffset: Long = 0L

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as u.q1_2
        val offset = (p2 as z1.b_2).a
        val completion = p3 as Continuation<Any?>
        // Each call gets a new instance, so step, gestureScope and startOffset are not shared
        // between runs.
        val next = AnimatedValueCoroutine(reverse, totalSize, valueState, scrollState, completion)
        next.gestureScope = scope
        next.startOffset = offset
        return next.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = pp.a_2.COROUTINE_SUSPENDED
        val current = step
        val state = valueState
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                ti.b_2.u(result)
                return Unit
            } catch (e: u.u0_2) {
                // Cancelled; the value is reset below
            }
        } else {
            ti.b_2.u(result)
            val scope = gestureScope
            val currentStartOffset = startOffset

            // The high 32 bits of the packed offset hold the horizontal coordinate
            val start = if (reverse) {
                // The coordinate is mirrored against totalSize. With totalSize 300 and x 100 the
                // start is 200, and a scroll value of 50 then stores 150.
                totalSize - Float.fromBits((currentStartOffset shr 32).toInt())
            } else {
                Float.fromBits((currentStartOffset shr 32).toInt())
            }

            state.value = start - (scrollState.value as Number).toFloat()

            try {
                // step is set before the call so that a later resume lands in the step 1 branch.
                step = 1
                if (scope!!.a(this) === suspended) {
                    return suspended
                }
                return Unit
            } catch (e: u.u0_2) {
                // Cancelled; the value is reset below
            }
        }

        // This line is reached only when the caught exception type escaped the wait, in either
        // branch. A normal finish returns earlier and leaves the value as it was set.
        state.value = 0.0f
        return Unit
    }
}

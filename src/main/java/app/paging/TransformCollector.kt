/*
 * Uses caseIndex to choose how each incoming value is converted before it goes to delegate; some
 * cases drop values and some throw. Each case casts value to the type it expects, so a value of
 * the wrong type for the index fails with a ClassCastException. Cases 1, 3, 4 and 6 and the
 * default case filter their input: null payloads, null values, false flags, sub-pixel sizes and
 * constraints with a zero maximum produce no emission. Case 5 turns a number into a Boolean, and
 * cases 6 and the default case build a width-and-height value from layout geometry.
 */
package app.paging

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import app.dispatch2.DispatchLambda
import app.errors.InvalidSoundException
import app.ops.MultiTaskSuspendLambda
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose [caseIndex] picks how an incoming value is converted before it is
 * forwarded to [delegate].
 */
class TransformCollector(
    val delegate: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Wraps the scope's flow twice, then takes the UI and hint receivers from
                // scope.parent. The refresh callback is a DispatchLambda bound to the same scope.
                val scope = value as ChildScope
                val sourceFlow = scope.flowHolder.flow as nq.b1_2
                val trackedFlow = nq.w_2(MultiTaskSuspendLambda(scope, null, 1), sourceFlow)
                val processed = nq.u_2(trackedFlow, ScopeSuspendLambda(scope, null, 0))
                val parent = (scope.parent)
                val receiver = parent.uiReceiver
                val hintHandler = parent.hintReceiver
                val refreshCallback = DispatchLambda(1, scope)
                val uiHintHolder = (UiHintHolder(processed, receiver, hintHandler, refreshCallback))
                delegate.emit(uiHintHolder)
            }
            1 -> {
                val payload = (value as jp.l_2).y
                // A null payload is dropped, so delegate sees only non-null values from this case.
                if (payload != null) {
                    delegate.emit(payload)
                }
            }
            2 -> {
                val state = value as d5.z0
                // Only a d5.c_2 state gets through, and it emits its b field. A d5.s0_2 state
                // rethrows the throwable it carries, and every other state throws.
                if (state is d5.s0_2) throw state.b
                if (state !is d5.c_2) {
                    if (state is d5.h0_2 || state is d5.a1_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    // This is reached by any state that matches none of the four checked types.
                    throw InvalidSoundException(0)
                }
                delegate.emit(state.b)
            }
            3 -> {
                if (value != null) {
                    delegate.emit(value)
                }
            }
            4 -> {
                val flag = value as Boolean
                // False is dropped, so delegate only ever receives true from this case.
                if (flag) {
                    delegate.emit(value)
                }
            }
            5 -> {
                val converted: Float = (value as Number).toFloat()
                // For example, 0.5 gives true and 0.49 gives false.
                val isHigh: Boolean = converted >= 0.5f
                delegate.emit(isHigh)
            }
            6 -> {
                val size = value as Size
                val sized: kc.i_2? = if (size == Size.Unspecified) {
                    // Size.Unspecified maps straight to kc.i_2.c and skips the width and height
                    // checks.
                    kc.i_2.c
                } else {
                    // Sizes below half a pixel in either direction give no size.
                    val unpacked: kc.i_2? = if (size.width >= 0.5f && size.height >= 0.5f) {
                        val rawW = size.width
                        // An infinite side uses kc.b_2.a, and a finite side is rounded, so a width
                        // of 10.4 gives 10 and 10.5 gives 11.
                        val dimW: kc.c_2 = if (rawW.isInfinite() || rawW.isNaN()) {
                            kc.b_2.a
                        } else {
                            val rounded: Int = size.width.roundToInt()
                            kc.a_2(rounded)
                        }
                        val rawH = size.height
                        val dimH: kc.c_2 = if (rawH.isInfinite() || rawH.isNaN()) {
                            kc.b_2.a
                        } else {
                            val rounded: Int = size.height.roundToInt()
                            kc.a_2(rounded)
                        }
                        kc.i_2(dimW, dimH)
                    } else {
                        null
                    }
                    unpacked
                }
                // Sizes that fail the half-pixel check give null here, and nothing is emitted for
                // them.
                if (sized != null) {
                    delegate.emit(sized)
                }
            }
            else -> {
                val constraints = value as Constraints
                // Constraints with a zero maximum in either direction give no size.
                if (!(constraints.maxHeight == 0 || constraints.maxWidth == 0)) {
                    // An unbounded side uses kc.b_2.a in place of a number, while a bounded side
                    // keeps its maximum. For example, a bounded width of 300 with an unbounded
                    // height pairs 300 with kc.b_2.a.
                    val dimW: kc.c_2 = if (constraints.hasBoundedWidth) {
                        kc.a_2(constraints.maxWidth)
                    } else {
                        kc.b_2.a
                    }
                    val dimH: kc.c_2 = if (constraints.hasBoundedHeight) {
                        kc.a_2(constraints.maxHeight)
                    } else {
                        kc.b_2.a
                    }
                    val boxed = kc.i_2(dimW, dimH)
                    delegate.emit(boxed)
                }
            }
        }
    }
}

/*
 * Wraps one of 29 numbered bodies, or a fallback, as a single-argument function, choosing the body
 * by the kind fixed at construction and casting the stored target and the call argument to
 * whatever types that body expects. A mismatched target or argument throws ClassCastException at
 * the cast. Kinds 1, 6 and 19 run the same drag-scroll algorithm against three different state
 * types. In that algorithm a fractional pending amount is kept on the state between calls, and the
 * caller gets back the part of the delta that was used. The other kinds are short adapters that
 * forward to one method, set a field, build a value or show a dialog. No state is kept in this
 * class beyond kind and target, so calls may come in any order.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import app.ui.j_2
import app.ui.t_2
import app.ui.x_2
import app.dispatch.s0_2
import app.onboarding.DrataVioFragment
import app.obvavex.TrainingDialogFragment
import app.teldavo.Workout
import ar.i1_2
import ar.v0
import androidx.compose.ui.layout.PinnableContainer
import app.ui3.b1_2
import app.ui3.c9_2
import app.ui3.e9_2
import app.ui3.f5_2
import app.ui3.kc_2
import app.ui3.p9_2
import app.ui3.w6
import app.ui3.y0
import app.ui3.z5
import f1.e2_2
import dratavio.ui.DrataVioViewModel
import p.w0
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.gestures.ScrollScope

/** Runs one of several lambda bodies, chosen by [kind], against [target]. */
class SwitchLambda2(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Always selects kind 21; the scroll scope is accepted but never stored or read, so only the
     * wrapper reaches invoke.
     */
    constructor(target: e0.i0_2, scope: ScrollScope) : this(21, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0 -> {
            val items = target as t_2
            // Passes the call's Int argument together with the target's own A field back into the
            // target's A method.
            items.A(p1 as Int, items.A)
        }
        1 -> {
            val state = target as a0.l0_2
            // The incoming delta is negated here and negated again on return, so the result is in
            // the caller's sign convention. When e() is false for a negative delta, or c() is
            // false for a positive one, nothing is consumed and 0 is returned.
            var offset = -(p1 as Float)
            if ((offset < 0.0f && !state.e()) || (offset > 0.0f && !state.c())) {
                offset = 0.0f
            } else {
                // Leftover pending scroll above half a pixel at entry is not expected. It is
                // reported through x.a_2.c with a message but processing continues.
                if (!(Math.abs(state.h) <= 0.5f)) {
                    x.a_2.c("entered drag with non-zero pending scroll")
                }
                state.d = true
                state.h = state.h + offset
                // Work is done only once the accumulated amount exceeds half a pixel. Smaller
                // moves stay pending in h for the next call.
                if (Math.abs(state.h) > 0.5f) {
                    val pendingScroll = state.h
                    // Math.round on a Float gives an Int, for example pending -3.7 becomes -4 and
                    // 2.4 becomes 2.
                    val truncatedScroll = Math.round(pendingScroll)
                    var consumedScroll = (state.f.value as x_2).d(
                        truncatedScroll,
                        !state.b,
                    )
                    // When a second state c is present, it must also accept the same rounded
                    // amount. If it returns null the whole step is treated as not consumed, even
                    // though the first call succeeded.
                    if (consumedScroll != null && state.c != null) {
                        val currentAlignedLayoutState = (state.c)
                        consumedScroll = if (currentAlignedLayoutState != null) {
                            val alignedConsumedScroll = currentAlignedLayoutState.d(
                                truncatedScroll,
                                true,
                            )
                            if (alignedConsumedScroll != null) {
                                state.c = alignedConsumedScroll
                                consumedScroll
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (consumedScroll != null) {
                        state.g(
                            consumedScroll,
                            state.b,
                            true,
                        )
                        c0.p_2.o(state.v)
                        state.i(
                            pendingScroll - state.h,
                            consumedScroll,
                        )
                    } else {
                        // When no result was produced, a remeasure is forced if a remeasurement
                        // handle exists. The handler i is still called with the change in h and
                        // the value from h().
                        val remeasurement = state.k
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure()
                        }
                        state.i(pendingScroll - state.h, state.h())
                    }
                }
                // Any pending amount still above half a pixel is taken out of the returned delta
                // and cleared. For example, input 3.7 gives offset -3.7, and if h stays -3.7 the
                // offset becomes 0, so 0 is returned.
                if (!(Math.abs(state.h) <= 0.5f)) {
                    offset -= state.h
                    state.h = 0.0f
                }
            }
            -offset
        }
        2 -> {
            val builder = p1 as yq.a_2
            val src = target as ar.w_2
            // The unchecked cast copies the source's list c straight into the builder's
            // annotations without checking element types.
            builder.annotations = src.c as List<Nothing>
            Unit
        }
        3 -> {
            val entry = target as v0
            val idx = p1 as Int
            // Joins the name at the index with the serial name of the element at the same index,
            // such as "x: " followed by that serial name.
            entry.e[idx] + ": " + entry.i(idx).serialName
        }
        4 -> {
            val config = target as i1_2
            val editor = p1 as yq.a_2
            // Registers exactly three elements named first, second and third, in that order,
            // taking their descriptors from the config's a, b and c.
            editor.element("first", config.a.descriptor)
            editor.element("second", config.b.descriptor)
            editor.element("third", config.c.descriptor)
            Unit
        }
        5 -> {
            val anchorStyle = target as b0.w_2
            val yOffset = p1 as Int
            val compoundStyle = anchorStyle.d(yOffset)
            compoundStyle
        }
        6 -> {
            val dragState = target as b0.b0_2
            // Same algorithm as kind 1 for a different state type. Here pending is g, the
            // secondary state is c, the handler is h, and the remeasure handle is j. Rounding goes
            // through aq.a_2.z instead of Math.round.
            var scrollDelta = -(p1 as Float)
            if ((scrollDelta < 0.0f && !dragState.e()) || (scrollDelta > 0.0f && !dragState.c())) {
                scrollDelta = 0.0f
            } else {
                if (!(Math.abs(dragState.g) <= 0.5f)) {
                    x.a_2.c("entered drag with non-zero pending scroll")
                }
                dragState.g = dragState.g + scrollDelta
                if (Math.abs(dragState.g) > 0.5f) {
                    val pendingScroll = dragState.g
                    val truncatedScroll = aq.a_2.z(pendingScroll)
                    var consumedScroll = (dragState.e.value as b0.o_2).d(
                        truncatedScroll,
                        !dragState.b,
                    )
                    if (consumedScroll != null && dragState.c != null) {
                        val currentAlignedLayoutState = (dragState.c)
                        consumedScroll = if (currentAlignedLayoutState != null) {
                            val alignedConsumedScroll = currentAlignedLayoutState.d(
                                truncatedScroll,
                                true,
                            )
                            if (alignedConsumedScroll != null) {
                                dragState.c = alignedConsumedScroll
                                consumedScroll
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (consumedScroll != null) {
                        dragState.f(
                            consumedScroll,
                            dragState.b,
                            true,
                        )
                        c0.p_2.o(dragState.r)
                        dragState.h(
                            pendingScroll - dragState.g,
                            consumedScroll,
                        )
                    } else {
                        val remeasurement = dragState.j
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure()
                        }
                        // With no consumed result, the value from g() is handed to h along with
                        // how much g changed.
                        dragState.h(pendingScroll - dragState.g, dragState.g())
                    }
                }
                if (!(Math.abs(dragState.g) <= 0.5f)) {
                    scrollDelta -= dragState.g
                    dragState.g = 0.0f
                }
            }
            -scrollDelta
        }
        7 -> {
            val tracker = target as bc.g_2
            tracker.H = true
            Unit
        }
        8 -> {
            val aggregator = target as bl.g0_2
            // A data corruption exception is logged as a warning, then the aggregator's factory is
            // called with null to build the replacement value returned to the caller.
            val ex = p1 as d5.b_2
            Log.w(
                "FirebaseSessions",
                "CorruptionException in session data DataStore",
                ex,
            )
            bl.f0_2(aggregator.a_3.a(null), null, null)
        }
        9 -> {
            val state = target as DrataVioViewModel
            val delta = p1 as Int
            val seconds: MutableIntState = state.stateSeconds
            // Counts down the view model's seconds by the given amount, with no floor, so a delta
            // larger than the current value makes it negative.
            seconds.intValue = seconds.intValue - delta
            Unit
        }
        10 -> {
            val value = target as c0.l0_2
            c0.k0_2(
                0,
                value,
            )
        }
        11 -> {
            val value = target as PinnableContainer.PinnedHandle
            c0.k0_2(
                2,
                value,
            )
        }
        12 -> {
            // The target may be null. In that case every value is accepted and true is returned
            // without calling anything.
            val strategy = target as q1.e_2?
            val value = p1
            if (strategy != null) {
                val it = strategy.a(value)
                it
            } else {
                true
            }
        }
        13 -> {
            val node = target as b1_2
            // Calls kq.z_2.y with the node's F0() and a y0 built from the node and the setup
            // argument. Both middle arguments are null.
            val setup = p1 as z1.b_2
            kq.z_2.y(
                node.F0(),
                null,
                null,
                y0(
                    node,
                    setup,
                    null,
                    1,
                ),
                3,
            )
            Unit
        }
        14 -> {
            val holder = target as jp.l_2
            val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            // The holder's x must be a String, or the cast throws before the semantics receiver is
            // used.
            b3.x_2.e(holder.x as String, receiver)
            Unit
        }
        15 -> {
            val wrapper = target as z5
            val spec = p1 as x1.d_2
            val spacingValue =
                (wrapper.X.e() as r3.f_2).x
            val widthValue =
                spec.b() * spacingValue
            val startBrushPaint =
                a2.n_2.a()
            val shapeStyle = wrapper.W
            val topOffsetValue = 0.0f
            // The wrapper's own shape W wins when it is not null. Otherwise a fallback is built
            // from a value resolved from the wrapper plus e1.y_2.d.
            val shapeFactoryFactory =
                shapeStyle ?: e9_2.a(
                    t2.l_2.h(
                        wrapper,
                        e9_2.a,
                    ) as c9_2,
                    e1.y_2.d,
                )
            val compoundOutline =
                shapeFactoryFactory
                    .createOutline_Pq9zytI(
                        spec.x.c(),
                        spec.x.getLayoutDirection(),
                        spec,
                    )
            a2.h0_2.j(startBrushPaint, compoundOutline)
            val widthFactory =
                a2.n_2.a()
            // The packed size keeps the width's float bits in the upper 32 bits and the height's
            // in the lower 32. A 200 by 100 size with an 8-unit strip gives Rect(0, 92, 200, 100),
            // a band along the bottom edge.
            val widthShape =
                androidx.compose.ui.geometry.Rect(
                    topOffsetValue,
                    java.lang.Float.intBitsToFloat((spec.x.c() and 0xffffffffL).toInt()) - widthValue,
                    java.lang.Float.intBitsToFloat((spec.x.c() shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((spec.x.c() and 0xffffffffL).toInt()),
                )
            s0_2.c(
                widthFactory,
                widthShape,
            )
            val startShadowPaint =
                a2.n_2.a()
            // The result path is the intersection of the bottom band and the shape outline, so the
            // band follows the shape's corners. That path is what the drawer from b0.k(9, ...)
            // receives.
            startShadowPaint.op(
                widthFactory,
                startBrushPaint,
                androidx.compose.ui.graphics.PathOperation.Intersect,
            )
            val drawer =
                b0.k(
                    9,
                    startShadowPaint,
                    wrapper,
                )
            val safeCacheNonce = spec.a(drawer)
            safeCacheNonce
        }
        16 -> {
            // The dialog is shown immediately, before the c0.k0_2 value that wraps it is built and
            // returned.
            val dialog: Dialog = target as w6
            dialog.show()
            c0.k0_2(
                4,
                dialog,
            )
        }
        17 -> {
            val role = target as p9_2
            val entry = p1 as f5_2
            // True only when the entry's a equals the stored role, using equals().
            val setItemRole = entry.a == role
            setItemRole
        }
        18 -> {
            val state = target as cr.r_2
            val value = p1 as br.m_2
            // The tag comes from kp.m_2.Z0 on the state's a and must be a String for the cast to
            // succeed.
            val tag = kp.m_2.Z0(state.a) as String
            state.N(value, tag)
            Unit
        }
        19 -> {
            val rangeState = target as d0.y_2
            var delta = -(p1 as Float)
            // Same algorithm as kind 1. Here pending is o, the secondary state is b, the skip flag
            // is a, and the layout info comes from state d. On failure, the current value of d is
            // passed to h again instead of a separately computed result.
            val stateFlow = rangeState.d
            if ((delta < 0.0f && !rangeState.e()) || (delta > 0.0f && !rangeState.c())) {
                delta = 0.0f
            } else {
                if (!(Math.abs(rangeState.o) <= 0.5f)) {
                    x.a_2.c("entered drag with non-zero pending scroll")
                }
                rangeState.o = rangeState.o + delta
                if (Math.abs(rangeState.o) > 0.5f) {
                    val pendingScroll = rangeState.o
                    val truncatedScroll = aq.a_2.z(pendingScroll)
                    var consumedScroll = (stateFlow.value as d0.p_2).d(
                        truncatedScroll,
                        !rangeState.a,
                    )
                    if (consumedScroll != null && rangeState.b != null) {
                        val currentAlignedLayoutState = (rangeState.b)
                        consumedScroll = if (currentAlignedLayoutState != null) {
                            val alignedConsumedScroll = currentAlignedLayoutState.d(
                                truncatedScroll,
                                true,
                            )
                            if (alignedConsumedScroll != null) {
                                rangeState.b = alignedConsumedScroll
                                consumedScroll
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    if (consumedScroll != null) {
                        rangeState.f(
                            consumedScroll,
                            rangeState.a,
                            true,
                        )
                        c0.p_2.o(rangeState.u_3)
                        rangeState.h(
                            pendingScroll - rangeState.o,
                            consumedScroll,
                        )
                    } else {
                        val remeasurement = rangeState.h
                        if (remeasurement != null) {
                            remeasurement.forceRemeasure()
                        }
                        rangeState.h(pendingScroll - rangeState.o, stateFlow.value as d0.p_2)
                    }
                }
                if (!(Math.abs(rangeState.o) <= 0.5f)) {
                    delta -= rangeState.o
                    rangeState.o = 0.0f
                }
            }
            -delta
        }
        20 -> {
            val palette = target as kc_2
            c0.k0_2(
                6,
                palette,
            )
        }
        21 -> {
            val wrapper = target as e0.i0_2
            val delta = p1 as Float
            val scrollState = wrapper.b
            // Divides the delta by o(). When o() is 0 the delta is replaced by 0, which avoids
            // dividing by zero and leaves the index where it is.
            val layoutDelta = if (scrollState.o() != 0) {
                delta / scrollState.o()
            } else {
                0.0f
            }
            val offsetFloat = aq.a_2.z(layoutDelta)
            val snapState =
                scrollState.d.z as MutableIntState
            // The target index is the current int state plus the converted delta. For example,
            // current 5 and converted 2 give 7. No clamping is done here; the chosen value goes
            // through k before being passed to s_3.e.
            val targetIndex =
                snapState.intValue + offsetFloat
            val previousOffset =
                scrollState.k(targetIndex)
            scrollState.s_3.e(previousOffset)
            Unit
        }
        22 -> {
            val transform = target as f1.a0_2
            val x = p1
            transform.y(x)
            Unit
        }
        23 -> {
            val channel = target as e2_2
            val error = p1 as Throwable
            // The incoming error becomes the cause of a new cancellation exception, so both are
            // kept for whoever inspects it.
            val cancelError = java.util.concurrent.CancellationException(
                "Recomposer effect job completed",
            )
            cancelError.initCause(error)
            // All changes below happen under the lock held in c, so the state change and the
            // handling of job d cannot interleave with other holders of that lock.
            synchronized(channel.c) {
                val job = channel.d
                // With a job present, the state becomes ShuttingDown, the job gets the
                // cancellation, r is cleared, and a completion callback built from the channel and
                // the original error is registered. Without a job, the exception is stored in e
                // and the state goes straight to ShutDown.
                if (job != null) {
                    channel.u.k(Recomposer.State.ShuttingDown)
                    job.b(cancelError)
                    channel.r = null
                    job.D(b0.k(
                        27,
                        channel,
                        error,
                    ))
                } else {
                    channel.e = cancelError
                    channel.u.k(Recomposer.State.ShutDown)
                }
            }
            Unit
        }
        24 -> {
            val writer = target as n.i0_2
            // Values of type r1.z_2 get c(4) called on them before being added. All other values
            // are added unchanged.
            if (p1 is r1.z_2) {
                p1.c(4)
            }
            val clearSource = p1
            writer.add(clearSource)
            Unit
        }
        25 -> {
            val host = target as DrataVioFragment
            val payload = p1 as Workout
            val trainingId = payload.id
            val fragment = TrainingDialogFragment()
            // The workout's id travels to the dialog as the long argument training_id. The dialog
            // is shown on the host's parent fragment manager under a fixed tag.
            val args = Bundle()
            args.putLong(
                "training_id",
                trainingId,
            )
            fragment.arguments = args
            fragment.show(
                host.parentFragmentManager,
                "VideoTrainingViewFragment",
            )
            Unit
        }
        26 -> {
            val tracker = target as FiniteAnimationSpec<IntOffset>
            // Pairs two combined values, both built from the same finite animation spec. The first
            // joins w0.k with j_2(8) and w0.d. The second joins w0.n with e3.q0_2(5) and w0.e.
            p.i_2.c(
                w0.k(tracker, j_2(8)).plus(
                    w0.d(
                        null,
                        3,
                    ),
                ),
                w0.n(
                    tracker,
                    e3.q0_2(5),
                ).plus(w0.e(null, 3)),
            )
        }
        27 -> {
            val alias = target as y1.m_2
            y1.m_2.a(alias)
            Unit
        }
        28 -> {
            val owner = target as MutableIntState
            val keyValue = p1 as Int
            (owner as MutableIntState).intValue = keyValue
            Unit
        }
        else -> {
            // Reached for every kind outside 0 to 28, including negative ones. The argument must
            // be an Int, and it is forwarded to i on the target.
            val currentStep = target as hq.k
            val eventTimeMillis = p1 as Int
            currentStep.i(eventTimeMillis)
        }
    }
}

/*
 * Implements one Function1 whose invoke switches on caseIndex to run one of many unrelated
 * callbacks: settings and focus updates, text-field change filtering, drawing and placement steps,
 * link styling, transition bookkeeping, interaction emission, onboarding property collection and
 * scroll deltas. Each branch casts capture1, capture2 and the argument to the types it needs, so
 * an instance must be built with captures that match its index; a mismatch throws
 * ClassCastException only when invoked. Most branches return Unit; cases 5, 15, 17, 18 and 19
 * return a new o1_2, case 16 a new s1_2, case 10 the result of MultipleChoiceQuestionKt.f and case
 * 13 a set of map entries.
 */
package dratavio.ui

import androidx.compose.runtime.MutableState
import app.dispatch.n0_2
import app.dispatch.w0
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import app.compose.o1_2
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import app.ui.theme.r0_2
import forms.FieldFocus
import app.ui.dispatch.d1_2
import app.ui.dispatch.u1_2
import app.ui.dispatch.v1_2
import app.ui.dispatch.x0
import app.ui.dispatch.y0
import app.ui.dispatch.z0
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import java.util.Locale
import kq.i1_2
import app.dorretix.MuscleHeatmap
import app.dorretix.MuscleScale
import onboarding.OnboardingQuest
import options.OptionItem
import q.f0_2
import q.h0_2
import q.q1_2
import q.s1_2
import q.t1_2
import r2.f1_2
import settings.AppSettings
import app.glue.j0_2
import u.d3_2
import androidx.compose.foundation.gestures.Orientation
import u.p2
import u.q0_2
import u.r2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

// Shared body of several one-argument lambdas; caseIndex selects which one runs.
class MultiCaseLambda : Function1<Any?, Any?> {
    /**
     * Values 0 through 28 each have their own branch; any other value, negatives included, reaches
     * the else branch, which flushes a d3_2 accumulator.
     */
    val caseIndex: Int
    /**
     * Both captures are untyped here; their real types depend on caseIndex and are checked only by
     * the casts in invoke.
     */
    val capture1: Any?
    val capture2: Any?

    constructor(caseIndex: Int, capture1: MutableState, capture2: Any?) {
        // Fits the cases whose capture1 is a MutableState (0, 1, 5, 11 and 25).
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture2 = capture2
    }

    /**
     * Parameters come in the order capture2, capture1, the reverse of the field order. A call
     * whose second argument is statically a MutableState resolves to the first constructor
     * instead, which stores it as capture1.
     */
    constructor(caseIndex: Int, capture2: Any?, capture1: Any?) {
        this.caseIndex = caseIndex
        this.capture2 = capture2
        this.capture1 = capture1
    }

    /**
     * Always builds a case 6 instance and keeps only the range and the y0 holder.
     */
    constructor(textState: v1_2, capture2: e3.f_2, capture1: y0) {
        this.caseIndex = 6
        this.capture2 = capture2
        this.capture1 = capture1
    }

    /**
     * Cases 5, 9, 11, 12, 15 to 19, 21, 24, 26 and the else branch ignore p1, so any value, null
     * included, is accepted there.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val settings = capture2 as AppSettings
                val checkedState = capture1 as MutableState
                // A non-Boolean p1 throws here, before either the state or the setting is written,
                // so the two always receive the same value.
                val checked = p1 as Boolean
                checkedState.value = checked
                settings.autoContinueToNextExercise = checked
                return Unit
            }
            1 -> {
                val onFocusLost = capture2 as () -> Any?
                val focusedState = capture1 as MutableState
                val focusState = p1 as y1.c0_2
                // Gaining focus only sets the flag. onFocusLost runs only on a change from true to
                // false, so repeated unfocused events call it at most once until focus returns.
                if (focusState.isFocused) {
                    focusedState.value = true
                } else if (!focusState.isFocused && focusedState.value as Boolean) {
                    focusedState.value = false
                    onFocusLost.invoke()
                }
                return Unit
            }
            2 -> {
                val previous = capture2 as androidx.compose.ui.text.input.TextFieldValue
                val onValueChange = capture1 as (androidx.compose.ui.text.input.TextFieldValue) -> Any?
                val newValue = p1 as androidx.compose.ui.text.input.TextFieldValue
                // TextFieldValue equality covers text, selection and composition, so a change in
                // selection alone still reaches onValueChange, while a value equal to the captured
                // one is dropped.
                if (previous != newValue) {
                    onValueChange.invoke(newValue)
                }
                return Unit
            }
            3 -> {
                val selectionState = capture2 as x0
                val color = capture1 as a2.u_2
                val drawScope = p1 as j0_2
                drawScope.a()
                // The color is drawn only while at least one of the two Boolean states in the x0
                // holder is true; drawScope.a() runs either way.
                if (selectionState.s.value as Boolean || selectionState.t.value as Boolean) {
                    c2.e_2.v0(drawScope, color, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            4 -> {
                val placeables = capture2 as List<*>
                val textLayout = capture1 as z0
                val placementScope = p1 as r2.e1_2
                // A null result from i0.u_2.m places nothing. Each pair holds a placeable and an
                // optional provider; without a provider the placeable goes to offset 0L, otherwise
                // the provider is called at placement time.
                val placements = i0.u_2.m(placeables, textLayout.a)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val entry = placements[index] as Pair<*, *>
                        val placeable = entry.first as f1_2
                        val offsetProvider = entry.second as (() -> Any?)?
                        r2.e1_2.j(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as r3.j_2).a else 0L
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val state = capture1 as MutableState
                val interactionSource = capture2 as w.i_2
                // Nothing is mutated; the state and source are wrapped in a new o1_2 with 3 as its
                // first argument.
                return o1_2(3, state, interactionSource)
            }
            6 -> {
                val linkRange = capture2 as e3.f_2
                val interactionState = (capture1 as y0).b
                val scope = p1 as d1_2
                val link = linkRange.a as e3.w_2
                val baseStyle: r0_2? = link.b()?.a
                // Each of the low three bits of interactionState.d() enables one optional style
                // from link.b(). For example, d() == 5 sets bits 1 and 4, so the b and d styles
                // are taken and the c style is skipped.
                var focusedStyle: r0_2? = if ((interactionState.d() and 1) != 0) link.b()?.b else null
                // Styles are folded left with r0_2.c in the order base, bit-1, bit-2, bit-4, and a
                // null at the front is skipped. With no base and only bit 4 set, mergedStyle is
                // just the bit-4 style.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: r0_2? = if ((interactionState.d() and 2) != 0) link.b()?.c else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                val pressedStyle: r0_2? = if ((interactionState.d() and 4) != 0) link.b()?.d else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val ref = kotlin.jvm.internal.v_2()
                // scope.b is replaced with scope.a.c applied to a new c1.b0_2 that carries a fresh
                // v_2, the range and the merged style.
                scope.b = scope.a.c(c1.b0_2(9, ref, linkRange, mergedStyle))
                return Unit
            }
            7 -> {
                val textState = capture2 as v1_2
                val range = capture1 as e3.f_2
                val outline = p1 as w0
                val layoutText = textState.b
                val layoutResultState = textState.a
                val currentLayout = layoutResultState.value as e3.w0?
                val currentText = currentLayout?.a?.a
                var path: a2.j_2? = null
                // A path is built only when the text in textState.b equals the text of the layout
                // result it currently holds, so a layout computed for older text yields no
                // outline.
                if (layoutText == currentText) {
                    val layoutResult = layoutResultState.value as e3.w0?
                    if (layoutResult != null) {
                        val multiParagraph = layoutResult.b
                        // A null from v1_2.c leaves path null, and then the outline is not
                        // touched.
                        val clipped = v1_2.c(range, layoutResult)
                        if (clipped != null) {
                            val end = clipped.c
                            val start = clipped.b
                            path = layoutResult.h(start, end)
                            val startBox = layoutResult.b(start)
                            val lastIndex = end - 1
                            val endBox = layoutResult.b(lastIndex)
                            // left is the smaller a coordinate of the first and last boxes only
                            // when multiParagraph.d gives the same value for both indices;
                            // otherwise it is 0.
                            val left = if (multiParagraph.d(start) == multiParagraph.d(lastIndex)) {
                                Math.min(endBox.a, startBox.a)
                            } else {
                                0.0f
                            }
                            // Example: left 12f and top 30f give an offset whose halves read back
                            // as -12f and -30f, so path.j receives the negated corner of the first
                            // box.
                            val top = startBox.b
                            // Packs (left, top) into one offset and flips the sign of both halves
                            path.j(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                    xor 0x8000000080000000uL.toLong()
                            )
                        }
                    }
                }
                // When no path was built, neither n nor f is called on the outline.
                val shape = if (path != null) u1_2(path) else null
                if (shape != null) {
                    outline.n(shape)
                    outline.f(true)
                }
                return Unit
            }
            8 -> {
                val placements = capture2 as List<*>?
                val lazyPlacements = capture1 as List<*>?
                val placementScope = p1 as r2.e1_2
                // Both lists are optional and are placed in order, the first list before the
                // second. First-list pairs carry a fixed r3.j_2 offset, and second-list pairs
                // carry an optional provider that defaults to 0L.
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val entry = placements[index] as Pair<*, *>
                        r2.e1_2.j(placementScope, entry.first as f1_2, (entry.second as r3.j_2).a)
                    }
                }
                if (lazyPlacements != null) {
                    for (index in 0 until lazyPlacements.size) {
                        val entry = lazyPlacements[index] as Pair<*, *>
                        val placeable = entry.first as f1_2
                        val offsetProvider = entry.second as (() -> Any?)?
                        r2.e1_2.j(
                            placementScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as r3.j_2).a else 0L
                        )
                    }
                }
                return Unit
            }
            9 -> {
                val onSelect = capture2 as (Any?) -> Any?
                val item = capture1 as OptionItem
                // The captured item is passed every time, whatever p1 holds.
                onSelect.invoke(item)
                return Unit
            }
            10 -> {
                // p1 must be a String; the delegate's result is returned unchanged.
                return MultipleChoiceQuestionKt.f(
                    capture2 as Answer,
                    capture1 as Function1<String, kotlin.Unit>,
                    p1 as String
                )
            }
            11 -> {
                val focusedState = capture1 as MutableState
                val otherState = capture2 as MutableState
                // capture1 is passed first and capture2 second.
                FieldFocus.onFocusChanged(focusedState, otherState)
                return Unit
            }
            12 -> {
                val handlerContext = capture2 as lq.c_2
                val resumeTask = capture1 as oi.r_2
                // Removes only the captured oi.r_2 from handlerContext.z; no other posted work is
                // affected.
                handlerContext.z.removeCallbacks(resumeTask)
                return Unit
            }
            13 -> {
                val user = capture2 as User
                val context = capture1 as Context
                val quest = p1 as OnboardingQuest
                // Starts empty, so the result is an empty entry set when the user has no answer
                // for the quest or when collection fails.
                var properties: Map<*, *> = emptyMap<Any?, Any?>()
                try {
                    val answer = quest.id.getAnswer(user)
                    if (answer != null) {
                        // The context is always localized to German, whatever the device locale. A
                        // null result makes the !! throw, and the catch below turns that into an
                        // empty result.
                        val localizedContext = AppController.createLocalizedContext(context, Locale.GERMAN)!!
                        properties = quest.collectProperties(answer, localizedContext, false)
                    }
                } catch (e: Exception) {
                    // Failures are logged with the quest's string form and are not rethrown, so
                    // callers always receive a set.
                    Log.w("MixpanelOnboarding", "Failed to collect properties for quest '$quest'")
                    e.printStackTrace()
                }
                return properties.entries
            }
            14 -> {
                val values = capture2 as Map<*, *>
                val scale = capture1 as MuscleScale
                val layout = p1 as FrameLayout
                // A new MuscleHeatmap is created and rendered into the layout on every call, with
                // false as its flag.
                MuscleHeatmap(layout, values, false, scale).render()
                return Unit
            }
            15 -> {
                val transitionState = capture2 as h0_2
                val animation = capture1 as f0_2
                // The animation is handed to transitionState.a before flag b is set to true; both
                // happen before the o1_2 with 5 is returned.
                transitionState.a.c(animation)
                transitionState.b.value = true
                return o1_2(5, transitionState, animation)
            }
            16 -> {
                val scope = capture2 as CoroutineScope
                val transition = capture1 as t1_2
                // Passes CoroutineStart.UNDISPATCHED and a b1.h_2 built from the transition to
                // kq.z_2.y, then returns a new s1_2 that does not depend on that call.
                kq.z_2.y(scope, null, CoroutineStart.UNDISPATCHED, b1.h_2(transition, null), 1)
                return s1_2()
            }
            17 -> {
                val transition = capture2 as t1_2
                val child = capture1 as t1_2
                // The child is added to transition.j before the o1_2 with 6 is returned.
                transition.j.add(child)
                return o1_2(6, transition, child)
            }
            18 -> {
                val transition = capture2 as t1_2
                val animationState = capture1 as q.n1_2
                return o1_2(7, transition, animationState)
            }
            19 -> {
                val transition = capture2 as t1_2
                val animation = capture1 as q1_2
                // The animation is added to transition.i before the o1_2 with 8 is returned.
                transition.i.add(animation)
                return o1_2(8, transition, animation)
            }
            20 -> {
                val job: i1_2 = capture2 as kq.q1_2
                val channel = capture1 as mq.x_2
                val value = p1 as qb.c_2
                // job.b(null) runs before the value is sent through the channel, so it has already
                // happened even if s throws.
                job.b(null)
                (channel as mq.w_2).s(value)
                return Unit
            }
            21 -> {
                val interactionSource = capture2 as w.i_2
                val interaction = capture1 as androidx.compose.foundation.interaction.PressInteraction.Cancel
                (interactionSource as w.j_2).b(interaction)
                return Unit
            }
            22 -> {
                val path = capture2 as a2.j_2
                val brush = capture1 as a2.u_2
                val drawScope = p1 as j0_2
                drawScope.a()
                // Draws the captured path; case 23 draws outline.a instead, with the same brush
                // and arguments.
                c2.e_2.i0(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }
            23 -> {
                val outline = capture2 as n0_2
                val brush = capture1 as a2.u_2
                val drawScope = p1 as j0_2
                drawScope.a()
                c2.e_2.i0(drawScope, outline.a, brush, 0.0f, null, 60)
                return Unit
            }
            24 -> {
                val interactionSource = capture2 as w.i_2
                val interaction = capture1 as androidx.compose.foundation.interaction.Interaction
                (interactionSource as w.j_2).b(interaction)
                return Unit
            }
            25 -> {
                val scope = capture2 as CoroutineScope
                val state = capture1 as MutableState
                val surfaceView = p1 as SurfaceView
                // Runs only on API level 34 and when hq.u_2.h0 is false for Build.FINGERPRINT with
                // "robolectric"; on any other device the call does nothing.
                if (Build.VERSION.SDK_INT == 34 && !hq.u_2.h0(Build.FINGERPRINT, "robolectric", true)) {
                    kq.z_2.y(scope, qq.m_2.a, null, androidx.lifecycle.t_2(surfaceView, state, null, 16), 2)
                }
                return Unit
            }
            26 -> {
                val owner = capture2 as pc.n0_2
                val interaction = capture1 as u.f_2
                (owner.y as h1.e_2).l(interaction)
                return Unit
            }
            27 -> {
                val onDelta = capture2 as d1.q_2
                val scrollNode = capture1 as q0_2
                val velocity = (p1 as u.t_2).a
                // z1.b_2.h receives -1 when scrollNode.k0 is true and 1 otherwise.
                val adjusted = if (scrollNode.k0) {
                    z1.b_2.h(-1.0f, velocity)
                } else {
                    z1.b_2.h(1.0f, velocity)
                }
                val orientation = scrollNode.g0
                // Only one float half of the packed result is passed on. For example, if the high
                // half holds 3f and the low half -7f, Vertical passes -7f and any other
                // orientation passes 3f.
                onDelta.a(
                    Float.fromBits(
                        (if (orientation == Orientation.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt()
                    )
                )
                return Unit
            }
            28 -> {
                val dragScope = capture2 as p2
                val scrollState = capture1 as r2_2
                val event = p1 as u.t_2
                // sign is -1 when event.b is true. z1.b_2.a receives 1 for Horizontal and 2 for
                // any other orientation, together with event.a.
                val sign = if (event.b) -1.0f else 1.0f
                val delta = event.a
                dragScope.a(
                    1,
                    z1.b_2.h(
                        sign,
                        if (scrollState.d == Orientation.Horizontal) z1.b_2.a(0.0f, 1, delta) else z1.b_2.a(0.0f, 2, delta)
                    )
                )
                return Unit
            }
            else -> {
                val accumulator = capture2 as d3_2
                val onDelta = capture1 as (Float) -> Any?
                val pending = accumulator.e
                accumulator.e = 0.0f
                onDelta.invoke(pending)
                return Unit
            }
        }
    }
}

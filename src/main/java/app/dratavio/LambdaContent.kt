/*
 * Implements one three-argument function whose body is chosen by the integer kind, with the two
 * constructor values giving each instance its data. Most kinds are composable bodies: arg1 is a
 * layout scope or modifier, arg2 is the Composer and arg3 is a flags integer, and they emit UI and
 * return Unit. Kind 3 computes a Float from its arguments, kind 9 puts a typeface span on a
 * Spannable, and kinds 7 and 12 return a Modifier. Composable kinds keep lambdas and state in
 * composer slots: a slot read with O() is rebuilt and stored with l0() only when it is still the
 * empty sentinel or when an input checked with g() or i() has changed. Each kind casts its
 * captured values and arguments to fixed types, so callers must pair every kind with matching
 * arguments.
 */
package app.dratavio

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.feedback.SummaryComposables
import app.feedback.TextLambda
import app.dratavio.model.CurrentSection
import dratavio.ui.DrataVioViewModel
import dratavio.ui.RunningSessionState
import app.dratavio.session.SessionCallback
import app.paywall.PaywallCallback
import app.animation.compose.PaywallScreens
import app.subscription.PaywallViewModel
import app.summary.SummaryItem
import app.training.ui.ButtonLabel
import app.training.ui.ComposeSlotLambda
import app.training.ui.ItemClickHandler
import app.training.ui.ItemListRow
import app.ui.composables.InfoBoxData
import app.ui.components.Spacers
import app.ui.form.FormSections
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import app.ui3.a7_2
import app.ui3.s1_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.play_billing.v1_2
import d1.h1_2
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import app.ui.dispatch.n1_2
import kotlin.math.abs
import kotlin.math.min
import app.coroutines2.f1_2
import androidx.compose.foundation.gestures.Orientation
import app.ui.actions.h4_2
import app.ui.actions.i2_2
import app.ui.actions.j2_2
import app.ui.actions.m3_2
import app.ui.actions.y0
import y.f2_2
import y.h2_2
import y.k2_2
import y.w0
import y.w1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Composable and helper lambdas taking three arguments; [kind] selects which body runs.
 */
class LambdaContent(
    val kind: Int,
    val sharedState: Any?,
    val sharedValue: Any?
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Read once per call and used by several branches as the first argument of their modifier
        // chains, so every chain starts from this same value.
        val modifier = t1.o_2.x
        // Sentinel compared by identity with every slot value read from O(); a match means the
        // slot was never filled, so the branch builds a value and stores it with l0().
        val empty = f1.n_2.a
        return when (kind) {
            // Kind 0 builds a centered column that shows a countdown number, or a start label once
            // the count is no longer positive.
            0 -> {
                val isCountdownActive = sharedState as State
                val countdownValue = sharedValue as State
                arg1 as p.e0_2
                val composer = arg2 as Composer
                arg3 as Int
                val fillSize = k2_2.c
                val centerAlignment = t1.c_2.K
                val columnPolicy = y.x_2.a(y.k.e, centerAlignment, composer, 54)
                val composerImpl = composer as Composer
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = t1.a_2.c(composer, fillSize)
                val constructor = t2.g_2.b
                // Emit the layout node: create or reuse it, then set policy, locals, key hash and modifier.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                f1.u_2.F(composer, columnPolicy, t2.g_2.f)
                f1.u_2.F(composer, localMap, t2.g_2.e)
                f1.u_2.x(composer, compositeKeyHash, t2.g_2.g)
                f1.u_2.B(composer, t2.g_2.h)
                f1.u_2.F(composer, materialized, t2.g_2.d)
                Spacers.VerticalSpacer(y.f_2.i(y.e_2.d(composer).l, composer).d(), composer, 0)
                Spacers.VerticalSpacer(60.0f, composer, 6)
                val countdown: Int
                // The stored count is used only while the active flag is true; when the flag is
                // false the count is forced to 0, even if a positive value is stored. Example:
                // active true with value 3 shows "3"; active false with value 3 shows the
                // preparation "go" string.
                if (isCountdownActive.value as Boolean) {
                    countdown = (countdownValue.value as Number).toInt()
                } else {
                    countdown = 0
                }
                val isCounting = countdown > 0
                // isCounting is true only for a count of at least 1, so the preparation overlay
                // call gets false both at 0 and when the flag is off.
                p.d0_2.f(isCounting, null, null, null, null, DrataVioComposables.preparationOverlay, composer, 1572870, 30)
                val label: String
                if (countdown > 0) {
                    // The two arms open groups with different a0 keys, so the composer sees them
                    // as separate groups when the count crosses zero. Only the "go" arm reads a
                    // string resource, and it does so inside its group.
                    composerImpl.a0(615279483)
                    composerImpl.q(false)
                    label = zf.a_2.q(countdown)
                } else {
                    composerImpl.a0(615281739)
                    label = j4_2.U(composer, R.string.follow_along_workout_preparation_go)
                    composerImpl.q(false)
                }
                val fontWeight = i3.l_2.F
                // The label is drawn with a fixed size of 72 and a fixed weight whatever its
                // source, so the number and the start string look the same.
                h4_2.b(label, null, 0L, v1_2.t(72), fontWeight, 0L, null, p3.k(3), 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 130518)
                // q(true) ends the node started by e0() at the top of this branch. Every branch
                // here that calls e0() ends with this call, and the two must stay paired.
                composerImpl.q(true)
                Unit
            }
            1 -> {
                val currentSection = sharedState as State
                val isAssessmentMode = sharedValue as MutableState
                arg1 as p.e0_2
                val composer = arg2 as Composer
                arg3 as Int
                // A null section is passed to the header as null, not skipped, so the header is
                // composed even before any section is known.
                val value = currentSection.value as CurrentSection?
                DrataVioComposables.SectionHeader(value?.section, isAssessmentMode.value as Boolean, null, 0, composer, 0, 12)
                Unit
            }
            2 -> {
                val viewModel = sharedState as DrataVioViewModel
                val remainingCount = sharedValue as MutableIntState
                arg1 as p.e0_2
                val composer = arg2 as Composer
                arg3 as Int
                val fillSize = k2_2.c
                val colorSchemeLocal = u0.w_2.a
                val composerImpl = composer as Composer
                // The box fills its space and its background color is read from the local value
                // behind u0.w_2.a at composition time, so the color follows that local.
                val backgroundModifier = s.n_2.f(fillSize, (composerImpl.k(colorSchemeLocal) as u0.v_2).a(), a2.h0_2.b)
                val boxPolicy = y.q_2.d(t1.c_2.B, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = t1.a_2.c(composer, backgroundModifier)
                val constructor = t2.g_2.b
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.o0()
                }
                f1.u_2.F(composer, boxPolicy, t2.g_2.f)
                f1.u_2.F(composer, localMap, t2.g_2.e)
                f1.u_2.x(composer, compositeKeyHash, t2.g_2.g)
                f1.u_2.B(composer, t2.g_2.h)
                f1.u_2.F(composer, materialized, t2.g_2.d)
                val count = remainingCount as MutableIntState
                // With more than two items left, a badge shows the count minus two; for example a
                // count of 5 shows 3. With 2 or fewer, the media preview of the running exercise
                // is shown, or nothing at all.
                if (count.d() > 2) {
                    composerImpl.a0(-643752481)
                    DrataVioComposables.RemainingExercisesBadge(count.d() - 2, composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.a0(-643642865)
                    // exerciseFor can return null, and so can exercise and media; any of these
                    // nulls leads to the empty arm below, so no preview is drawn.
                    val media = viewModel.exerciseFor(viewModel.sessionState.value as RunningSessionState)?.exercise?.media
                    if (media != null) {
                        composerImpl.a0(117788613)
                        DrataVioComposables.ExerciseMediaPreview(media, viewModel.gender.value as Gender, composer, 0)
                    } else {
                        composerImpl.a0(-645571065)
                    }
                    // The two q(false) calls close the inner media group and then the outer group
                    // opened by this else arm, in that order.
                    composerImpl.q(false)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                Unit
            }
            // Kind 3 does not compose. From the fling velocity (arg1) and two candidate bounds
            // (arg2 lower, arg3 upper) it returns one bound, based on the pager's offset and
            // layout direction.
            3 -> {
                val pagerState = sharedState as e0.c0_2
                val layoutDirection = sharedValue as androidx.compose.ui.unit.LayoutDirection
                val velocity = arg1 as Float
                val lowerBound = arg2 as Float
                var upperBound = arg3 as Float

                var isForward = k7.f_2.R(pagerState, velocity)
                // For any pager that is not vertical and not left-to-right, the forward sense is
                // flipped, so right-to-left layouts read velocity the other way.
                if (pagerState.l().e != Orientation.Vertical && layoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.l().b
                // A page size of zero gives an offset fraction of 0 and avoids division by zero.
                // fraction keeps only the part after the whole pages, and toInt truncates toward
                // zero: 2.3 gives 0.3 and -1.7 gives -0.7.
                val offsetFraction = if (pageSize == 0) 0.0f else k7.f_2.F(pagerState) / pageSize
                val fraction = offsetFraction - offsetFraction.toInt()
                val density = pagerState.q_3
                // 0: below the velocity threshold, 1: positive velocity, 2: negative velocity
                val direction = if (abs(velocity) < density.c0(v.k.a)) {
                    0
                } else if (velocity > 0.0f) {
                    1
                } else {
                    2
                }
                // Below the threshold, the choice is made in order. Past half a page (|fraction| >
                // 0.5) the lower bound wins when isForward is false. Otherwise, if the offset
                // reaches the smaller of a density-converted distance and half of n(), divided by
                // n(), the lower bound wins when isForward is true. Failing both, the bound nearer
                // zero wins: lower -40 and upper 60 give -40.
                if (direction == 0) {
                    val takeLower = if (abs(fraction) > 0.5f) {
                        !isForward
                    } else if (abs(offsetFraction) >= abs(min(pagerState.q_3.c0(e0.g0_2.a), pagerState.n() / 2.0f) / pagerState.n())) {
                        isForward
                    } else {
                        abs(lowerBound) < abs(upperBound)
                    }
                    if (takeLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    if (direction == 2) {
                        upperBound = lowerBound
                    } else {
                        upperBound = 0.0f
                    }
                }
                // This is the result: upperBound itself unless a branch above replaced it with
                // lowerBound or 0.
                upperBound
            }
            4 -> {
                val list = sharedState as List<*>
                val animate = sharedValue as Boolean
                arg1 as w0
                val composer = arg2 as Composer
                val composeFlags = arg3 as Int

                // shouldComposeContent is false only when flags and 0x11 equals 16, for example
                // flags 16 or 48; flags 0 or 17 give true. R uses it together with bit 0 to decide
                // whether to run the body; when it does not, U() is called instead.
                val shouldComposeContent = (composeFlags and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    // Every list element must be a Pair of SummaryItem and String. The second
                    // argument grows by 100 for each position, starting at 400, so index 0 gets
                    // 400 and index 2 gets 600.
                    list.forEachIndexed { index, element ->
                        val pair = element as Pair<*, *>
                        val item = pair.first as SummaryItem
                        val itemValue = pair.second as String
                        SummaryComposables.AnimatedSummaryEntry(animate, index * 100 + 400,
                            n1.f_2.c(-323118253, TextLambda(item, itemValue), composerImpl), composerImpl, 384)
                    }
                } else {
                    composerImpl.U()
                }
                Unit
            }
            5 -> {
                // Kind 5 draws one summary row: the item's icon with the fixed icon tint, a small
                // spacer, then the value text.
                val item = sharedState as SummaryItem
                val itemValue = sharedValue as String
                arg1 as h2_2
                val composer = arg2 as Composer
                val composeFlags = arg3 as Int

                val shouldComposeContent = (composeFlags and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    // Padding comes from the current spacing's medium step, so the row follows the
                    // spacing in use where it is composed.
                    val rowModifier = y.f_2.B(modifier, Spacing.current(composerImpl).medium)
                    val verticalAlignment = t1.c_2.H
                    val rowPolicy = f2_2.a(y.k.a, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = t1.a_2.c(composerImpl, rowModifier)
                    val constructor = t2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, rowPolicy, t2.g_2.f)
                    f1.u_2.F(composerImpl, localMap, t2.g_2.e)
                    f1.u_2.x(composerImpl, compositeKeyHash, t2.g_2.g)
                    f1.u_2.B(composerImpl, t2.g_2.h)
                    f1.u_2.F(composerImpl, materialized, t2.g_2.d)
                    val icon = d4_2.L(item.icon, composerImpl, 0)
                    val tint = AppColors.iconTint
                    y0.a(icon, null, y.f_2.B(k2_2.l(modifier, 24.0f), 1.0f), tint, composerImpl, 3512, 0)
                    Spacers.HorizontalSpacer(Spacing.current(composerImpl).small, composerImpl, 0)
                    h4_2.b(itemValue, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, u0.e1_2.d(composerImpl).g,
                        composerImpl, 0, 0, 65534)
                    composerImpl.q(true)
                } else {
                    composerImpl.U()
                }
                Unit
            }
            6 -> {
                val row = sharedState as ItemListRow
                val onItemClick = sharedValue as () -> Unit
                arg1 as w0
                val composer = arg2 as Composer
                val composeFlags = arg3 as Int

                val shouldComposeContent = (composeFlags and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    // row.items is cast to a list of pairs without a check. The first value of
                    // each pair must be a String label and the second a no-argument action, or the
                    // casts inside the loop throw.
                    for (pair in row.items as List<Pair<*, *>>) {
                        val label = pair.first as String
                        val action = pair.second as () -> Unit
                        val colors = u0.m_2.a(
                            a2.h0_2.l(a2.y_2.b(0.3f, u0.e1_2.b(composerImpl).c()), u0.e1_2.b(composerImpl).b()), 0L,
                            composerImpl, 0, 14)
                        val shape = u0.e1_2.c(composerImpl).b
                        val buttonModifier = y.f_2.D(modifier, Spacing.current(composerImpl).small, 0.0f, 2)
                        // Using `or` instead of `||` makes both g() calls run on every pass, even
                        // when the first is already true. The handler pairing this pair's action
                        // with onItemClick is rebuilt only when one of them changed or no handler
                        // is stored yet.
                        val invalid = composerImpl.g(action) or composerImpl.g(onItemClick)
                        var onClick = composerImpl.O()
                        if (invalid || onClick === empty) {
                            onClick = ItemClickHandler(action, onItemClick, 0)
                            composerImpl.l0(onClick)
                        }
                        // The button colors mix 30% of one scheme color over another, so button
                        // fill follows the color scheme in use.
                        u0.x_2.a(onClick as () -> Unit, buttonModifier, false, null, shape, null, colors, null,
                            n1.f_2.c(1606885790, ButtonLabel(label, 0), composerImpl), composerImpl, 805330944, 332)
                    }
                } else {
                    composerImpl.U()
                }
                Unit
            }
            // Kind 7 returns a Modifier tied to the interaction source and a pointer handler. The
            // group opened by a0 here is closed just before returning.
            7 -> {
                val onEvent = sharedState as (Any?) -> Unit
                val interactionSource = sharedValue as w.i_2
                arg1 as androidx.compose.ui.Modifier
                val composer = arg2 as Composer
                arg3 as Int

                val composerImpl = composer as Composer
                composerImpl.a0(-102778667)
                // The coroutine scope and the press state are created only when their slots are
                // empty, with no input check, so they last as long as this call site does.
                var scopeSlot = composerImpl.O()
                if (scopeSlot === empty) {
                    scopeSlot = f1.u_2.q(composerImpl)
                    composerImpl.l0(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                var stateSlot = composerImpl.O()
                if (stateSlot === empty) {
                    stateSlot = f1.u_2.z(null)
                    composerImpl.l0(stateSlot)
                }
                val pressState = stateSlot as MutableState
                // The handler below is keyed on this wrapped value, not on onEvent itself.
                val currentOnEvent = f1.u_2.D(onEvent, composerImpl)
                val sourceChanged = composerImpl.g(interactionSource)
                var disposeEffect = composerImpl.O()
                // The SessionCallback of kind 5 over pressState and the source is rebuilt only
                // when the source changes, then passed with the source as key to f1.u_2.d.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = SessionCallback(5, pressState, interactionSource)
                    composerImpl.l0(disposeEffect)
                }
                f1.u_2.d(interactionSource, disposeEffect as (Any?) -> Any?, composerImpl)
                // The handler is rebuilt when the scope, the source or the wrapped callback
                // changes; `or` makes all three checks run on every pass.
                val handlerChanged = composerImpl.i(coroutineScope) or composerImpl.g(interactionSource) or composerImpl.g(currentOnEvent)
                var handler = composerImpl.O()
                if (handlerChanged || handler === empty) {
                    handler = n1_2(coroutineScope, pressState, interactionSource, currentOnEvent)
                    composerImpl.l0(handler)
                }
                val result = n2.k0_2.b(modifier, interactionSource, handler as PointerInputEventHandler)
                composerImpl.q(false)
                result
            }
            8 -> {
                val state = sharedState as healthconnect2.HealthConnectJobState
                val onToggle = sharedValue as (Any?) -> Unit
                val rowScope = arg1 as h2_2
                val composer = arg2 as Composer
                var composeFlags = arg3 as Int

                // When the bits under mask 6 are all zero, 4 is added if g(rowScope) reports a
                // change and 2 otherwise. shouldComposeContent is then false only when flags and
                // 0x13 equals 18. Example: flags 16 with an unchanged scope becomes 18, so the
                // body may be skipped; flags 0 becomes 2 and composes.
                if ((composeFlags and 6) == 0) {
                    composeFlags = composeFlags or if ((composer as Composer).g(rowScope)) 4 else 2
                }
                val shouldComposeContent = (composeFlags and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    // The title gets weight 1 with fill inside the row, so it takes the space left
                    // over by the switch.
                    h4_2.b(j4_2.U(composerImpl, state.titleRes),
                        y.f_2.D(rowScope.a(modifier, 1.0f, true), Spacing.current(composerImpl).medium, 0.0f, 2), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131068)
                    val checked = state.checked
                    // The toggle callback, a SessionCallback of kind 9, is rebuilt when onToggle
                    // or state changes. The checked value itself is read on every pass.
                    val invalid = composerImpl.g(onToggle) or composerImpl.g(state)
                    var onCheckedChange = composerImpl.O()
                    if (invalid || onCheckedChange === empty) {
                        onCheckedChange = SessionCallback(9, onToggle, state)
                        composerImpl.l0(onCheckedChange)
                    }
                    m3_2.a(checked, onCheckedChange as (Boolean) -> Unit, null, false,
                        u0.x_2.q(0L, u0.e1_2.b(composerImpl).f(), AppColors.switchAccent, 0L, composerImpl, 1013), composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                Unit
            }
            // Kind 9 puts a typeface span over start to end of the Spannable. The typeface is
            // resolved from the family, weight, style and synthesis of the span style.
            9 -> {
                val span = sharedState as Spannable
                val resolverHolder = sharedValue as a0.k
                val spanStyle = arg1 as e3.r0_2
                val start = arg2 as Int
                val end = arg3 as Int

                val fontFamily = spanStyle.f
                // Null style parts are replaced by defaults before resolving, so the resolver
                // always gets non-null values.
                val fontWeight = spanStyle.c ?: i3.l_2.C
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val paint = resolverHolder.y_3 as m3.c_2
                val resolved = (paint.B as i3.f_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // If the resolver result is an i3.u_2, its x is used directly. Any other result
                // goes through j3.k with the previous paint.G; the holder is stored back in
                // paint.G before its z is read, so the next call passes it as the previous value.
                if (resolved !is i3.u_2) {
                    val previous = paint.G
                    val holder = j3.k(resolved, previous)
                    paint.G = holder
                    typeface = holder.z as Typeface
                } else {
                    typeface = resolved.x as Typeface
                }
                span.setSpan(h3.b_2(1, typeface), start, end, 33)
                Unit
            }
            // Kind 10 fills the given padding with a column: a header, a body weighted to take the
            // rest of the height, then a footer whose click is built from onSubmit and inputState.
            10 -> {
                val onSubmit = sharedState as (Any?) -> Unit
                val inputState = sharedValue as MutableState
                val paddingValues = arg1 as w1_2
                val composer = arg2 as Composer
                var composeFlags = arg3 as Int

                if ((composeFlags and 6) == 0) {
                    // The same flag rule as kind 8, applied to the padding argument.
                    composeFlags = composeFlags or if ((composer as Composer).g(paddingValues)) 4 else 2
                }
                val shouldComposeContent = (composeFlags and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    val paddedModifier = y.f_2.A(modifier, paddingValues)
                    val columnPolicy = y.x_2.a(y.k.c, t1.c_2.J, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = t1.a_2.c(composerImpl, paddedModifier)
                    val constructor = t2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, columnPolicy, t2.g_2.f)
                    f1.u_2.F(composerImpl, localMap, t2.g_2.e)
                    f1.u_2.x(composerImpl, compositeKeyHash, t2.g_2.g)
                    f1.u_2.B(composerImpl, t2.g_2.h)
                    f1.u_2.F(composerImpl, materialized, t2.g_2.d)
                    FormSections.FormHeader(y.f_2.B(modifier, Spacing.current(composerImpl).large), composerImpl, 0)
                    if (!(1.0f > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = y.n1_2(true, 1.0f)
                    // The body's change callback is built once over inputState with no input
                    // check. The footer click below is rebuilt only when onSubmit changes; a
                    // change to inputState alone does not rebuild it.
                    var onChange = composerImpl.O()
                    if (onChange === empty) {
                        onChange = s1_2(inputState, 27)
                        composerImpl.l0(onChange)
                    }
                    FormSections.FormBody(weightModifier, onChange as (Any?) -> Unit, composerImpl, 48)
                    val footerModifier = y.f_2.B(modifier, Spacing.current(composerImpl).large)
                    val submitChanged = composerImpl.g(onSubmit)
                    var onClick = composerImpl.O()
                    if (submitChanged || onClick === empty) {
                        onClick = io.intercom.android.sdk.survey.ui.questiontype.choice.f_2(onSubmit, inputState, 1)
                        composerImpl.l0(onClick)
                    }
                    FormSections.FormFooter(0, composerImpl, footerModifier, onClick as () -> Unit)
                    composerImpl.q(true)
                } else {
                    composerImpl.U()
                }
                Unit
            }
            // Kind 11 keeps one t.e_2 scope for this call site, lets contentBlock fill it, then
            // applies it to target.
            11 -> {
                val contentBlock = sharedState as (Any?) -> Unit
                val target = sharedValue as t.c_2
                arg1 as y.z_2
                val composer = arg2 as Composer
                val composeFlags = arg3 as Int

                val shouldComposeContent = (composeFlags and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    var scopeSlot = composerImpl.O()
                    if (scopeSlot === empty) {
                        scopeSlot = t.e_2()
                        composerImpl.l0(scopeSlot)
                    }
                    val scope = scopeSlot as t.e_2
                    // Clearing before contentBlock runs means only the entries added in this pass
                    // are applied, and entries from earlier passes do not pile up.
                    scope.a.clear()
                    contentBlock.invoke(scope)
                    scope.a(target, composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                Unit
            }
            12 -> {
                val targetCalculation = sharedState as () -> Any?
                val platformModifier = sharedValue as (Any?) -> Any?
                arg1 as androidx.compose.ui.Modifier
                val composer = arg2 as Composer
                arg3 as Int

                val composerImpl = composer as Composer
                composerImpl.a0(759876635)
                // The target state is built once from targetCalculation, and the animatable is
                // seeded once from the packed value the target holds at first composition. Neither
                // is rebuilt when targetCalculation changes later.
                var targetSlot = composerImpl.O()
                if (targetSlot === empty) {
                    targetSlot = f1.u_2.t(targetCalculation)
                    composerImpl.l0(targetSlot)
                }
                val targetValue = targetSlot as State
                var animatableSlot = composerImpl.O()
                if (animatableSlot === empty) {
                    val initialPacked = (targetValue.value as z1.b_2).a
                    val initial = z1.b_2(initialPacked)
                    val converter = t0.d0_2.b
                    val thresholdPacked = t0.d0_2.c
                    val threshold = z1.b_2(thresholdPacked)
                    animatableSlot = q.c_2(initial, converter, threshold, 8)
                    composerImpl.l0(animatableSlot)
                }
                val animatable = animatableSlot as q.c_2
                // The effect that joins target and animatable is rebuilt only when the animatable
                // changes. It is passed to f1.u_2.g with the fixed key Unit.
                val animatableChanged = composerImpl.i(animatable)
                var effect = composerImpl.O()
                if (animatableChanged || effect === empty) {
                    effect = oq.e_2(targetValue, animatable, null, 9)
                    composerImpl.l0(effect)
                }
                f1.u_2.g(composerImpl, Unit, effect as (Any?, Any?) -> Any?)
                val animationState = animatable.c
                val stateChanged = composerImpl.g(animationState)
                var provider = composerImpl.O()
                if (stateChanged || provider === empty) {
                    provider = h1_2(animationState, 4)
                    composerImpl.l0(provider)
                }
                // platformModifier gets a provider that reads the animation state, not a value
                // read now, and the Modifier it returns is the result of this branch.
                val result = platformModifier.invoke(provider as () -> Any?) as androidx.compose.ui.Modifier
                composerImpl.q(false)
                result
            }
            13 -> {
                val onClose = sharedState as () -> Unit
                val viewModel = sharedValue as PaywallViewModel
                arg1 as p.e0_2
                val composer = arg2 as Composer
                arg3 as Int

                val composerImpl = composer as Composer
                // The dismiss lambda is rebuilt when onClose changes, checked with g(); the
                // timeout lambda is rebuilt when viewModel changes, checked with i().
                val closeChanged = composerImpl.g(onClose)
                var closeSlot = composerImpl.O()
                if (closeChanged || closeSlot === empty) {
                    closeSlot = a7_2(13, onClose)
                    composerImpl.l0(closeSlot)
                }
                val onDismiss = closeSlot as () -> Unit
                val viewModelChanged = composerImpl.i(viewModel)
                var timeoutSlot = composerImpl.O()
                if (viewModelChanged || timeoutSlot === empty) {
                    timeoutSlot = PaywallCallback(0, viewModel)
                    composerImpl.l0(timeoutSlot)
                }
                val onTimeout = timeoutSlot as () -> Unit
                // The close button gets the fixed argument 10000L and padding from the current
                // insets read through y.e_2.d.
                PaywallScreens.DelayedCloseButton(onDismiss, onTimeout, 10000L, false, false, true,
                    y.f_2.M(modifier, y.e_2.d(composerImpl).g), composerImpl, 196992, 24)
                Unit
            }
            else -> {
                // The else branch draws an info box sized from the parent's height constraint.
                // sharedState may be null here; it is used only as the key of the scroll effect.
                val infoBoxData = sharedValue as InfoBoxData
                val boxScope = arg1 as y.v_2
                val composer = arg2 as Composer
                var composeFlags = arg3 as Int

                if ((composeFlags and 6) == 0) {
                    composeFlags = composeFlags or if ((composer as Composer).g(boxScope)) 4 else 2
                }
                val shouldComposeContent = (composeFlags and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.R(composeFlags and 1, shouldComposeContent)) {
                    val constraintsScope = boxScope as y.w_2
                    // The raw-bits comparison is a finiteness check on the bounded height.
                    val contentHeight = if ((constraintsScope.c().toRawBits() and 0x7fffffff) < 2139095040) {
                        // A finite height gives the content 40% of it, for example 500 gives 200;
                        // otherwise r3.a_2.g of constraintsScope.b is used.
                        constraintsScope.c() * 0.4f
                    } else {
                        r3.a_2.g(constraintsScope.b)
                    }
                    val scrollState = s.n_2.s(0, composerImpl, 1)
                    // The scroll effect runs only when sharedState is non-null and the height is
                    // finite. Its value is rebuilt when the scroll state changes, and sharedState
                    // is passed as its key.
                    if (sharedState != null && (constraintsScope.c().toRawBits() and 0x7fffffff) < 2139095040) {
                        composerImpl.a0(-1759601600)
                        val scrollChanged = composerImpl.g(scrollState)
                        var effect = composerImpl.O()
                        if (scrollChanged || effect === empty) {
                            effect = f1_2(scrollState, null, 6)
                            composerImpl.l0(effect)
                        }
                        f1.u_2.g(composerImpl, sharedState, effect as (Any?, Any?) -> Any?)
                    } else {
                        composerImpl.a0(-1762058226)
                    }
                    composerImpl.q(false)

                    val containerColor = infoBoxData.containerColor
                    val backgroundColor: Long
                    // A null containerColor falls back to h() of the color scheme local; otherwise
                    // its packed value a is used. Each arm has its own group key.
                    if (containerColor == null) {
                        composerImpl.a0(-56755173)
                        backgroundColor = (composerImpl.k(u0.w_2.a) as u0.v_2).h()
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(-56756413)
                        composerImpl.q(false)
                        backgroundColor = containerColor.a
                    }
                    val shape = (composerImpl.k(j2_2.a) as i2_2).b
                    // The surface fills the full width, and its content lambda receives the box
                    // scope, the computed height, the scroll state and the data, so the content
                    // can use the height worked out above.
                    u0.x_2.b(k2_2.c(modifier, 1.0f), shape, backgroundColor, null, 0,
                        n1.f_2.c(-50134825, ComposeSlotLambda(boxScope, contentHeight, scrollState, infoBoxData, 2), composerImpl),
                        composerImpl, 1769478, 24)
                } else {
                    composerImpl.U()
                }
                Unit
            }
        }
    }
}

/*
 * Packs 26 lambda bodies behind one two-argument function: the integer kind picks a case when the
 * object is invoked, and each case reads the three captured values with its own expected types and
 * order. Most kinds treat the first argument as a Composer and pass the captured values,
 * rearranged, to one screen, dialog or content function. Kinds 10, 15, 18, 21 and 22 also read the
 * second argument as an Int and test its low bits before doing any work. Kinds 12, 14, 20 and 24
 * use their arguments as bitmaps, list indices or a float instead. The fields are never
 * reassigned, and the casts run on every invoke, so a value of the wrong type fails when the
 * object is called, not when it is built.
 */
package app.dratavio

import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.PreviewActivity

import app.ui3.q8_2
import app.ui3.s1_2
import app.ui3.y9_2

import com.google.android.gms.internal.play_billing.v1_2

import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

import java.util.ArrayList
import java.util.Arrays

import nq.y0

import q.a1_2

import androidx.compose.foundation.ScrollState

import t0.r0_2

import u.p2
import u.r2_2

import app.ui.actions.g1_2
import app.ui.actions.h4_2
import app.ui.actions.x0

import y.f2_2
import y.j1_2
import y.n1_2
import y.w1_2

import analytics.onboarding.AppScreen
import app.components.Gap
import app.dispatch3.DrataVioState
import app.teldavo.ExerciseData
import app.teldavo.OverviewData
import app.obvavex.DrataVioScreenState
import app.obvavex.showEndConfirmation
import app.obvavex.showDrataVioContent
import app.obvavex.showDrataVioScreen
import app.obvavex.showOptionList
import app.headers.ExerciseEntry
import app.headers.ExerciseIdentifier
import app.health.util.showHealthItems
import app.muscles.showMuscleSection
import app.onboarding.OnboardingQuestScreen
import app.overview.ContentScaffold
import ui.animation.ThemeAccessor
import app.training.ui.ItemListRow
import app.training.ui.ItemListRowContent
import app.training.ui.ItemRow
import app.training.ui.PlaceholderRow
import app.training.ui.PlaceholderRowContent
import app.training.ui.rowActionIcon
import app.training2.TrainingRepository
import app.ui11.EntryContent
import app.usecases.ExerciseReorderer
import app.workoutdialogs.EndWorkoutDialogState
import app.workoutdialogs.showEndWorkoutDialog
import app.workoutdialogs.showRemoveExerciseDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda bodies with three captured values, selected by [kind].
 */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
) : Function2<Any?, Any?, Any?> {

    // The secondary constructors only differ in the order in which the captured values are passed.
    constructor(capturedA: Any?, capturedB: Any?, capturedC: Any?, flag: Int, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)

    /**
     * Overloads are told apart only by parameter types and arity. Whatever position a value
     * arrives in, it is stored in the field of the same name, and that field is what the matching
     * case in invoke casts.
     */
    constructor(capturedA: Any?, capturedC: Any?, capturedB: Function<*>, flag: Int, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)

    /**
     * Same mapping as the overload above, but capturedC comes first. The trailing Boolean gives
     * this overload a different signature from the one with the same leading types.
     */
    constructor(capturedC: Any?, capturedA: Any?, capturedB: Function<*>, flag: Int, kind: Int, marker: Boolean) :
        this(kind, capturedA, capturedB, capturedC)

    constructor(capturedB: Any?, capturedC: Any?, capturedA: Function1<*, *>, flag: Int, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)

    constructor(capturedB: Any?, capturedA: Function<*>, capturedC: Any?, flag: Int, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)

    /**
     * This is the only overload without a flag. It needs a Modifier for capturedC and a
     * ComposableLambda for capturedB, which matches cases such as 11, 15 and 22 that cast those
     * two slots to exactly these types.
     */
    constructor(capturedC: androidx.compose.ui.Modifier, capturedA: Any?, capturedB: androidx.compose.runtime.internal.ComposableLambda, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)

    /**
     * first and second are the caller's two arguments. Case 12 returns the notification handler's
     * result, and every other case returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Values outside 0 to 24, including negative ones, reach the else branch and show the
        // onboarding screen, so an unexpected kind still runs a body and its casts may fail.
        when (kind) {
            0 -> {
                // Kind 0 passes the captured values to the callee in A, B, C order. Kinds 1, 5, 6
                // and 16 do the same.
                val onChange = capturedA as Function1<*, *>
                val onClick = capturedB as Function0<*>
                val modifier = capturedC as androidx.compose.ui.Modifier
                val composer = first as Composer
                showNextExerciseCard(onChange, onClick, modifier, composer, f1.u_2.I(1))
                return Unit
            }
            1 -> {
                val data = capturedA as ExerciseData
                val onDismiss = capturedB as Function0<*>
                val modifier = capturedC as androidx.compose.ui.Modifier
                val composer = first as Composer
                showDismissDialog(data, onDismiss, modifier, composer, f1.u_2.I(49))
                return Unit
            }
            2 -> {
                val state = capturedA as y9_2
                val modifier = capturedC as androidx.compose.ui.Modifier
                val content = capturedB as Function3<*, *, *, *>
                val composer = first as Composer
                // Modifier (C) is passed before content (B) here, so the call order differs from
                // the slot order.
                q8_2.n(state, modifier, content, composer, f1.u_2.I(385))
                return Unit
            }
            3 -> {
                val owner = capturedC as androidx.lifecycle.z_2
                val callback = capturedA as Function1<*, *>
                val action = capturedB as Function0<*>
                val composer = first as Composer
                // The captured owner in slot C becomes the first argument of the call, ahead of A
                // and B.
                d1.l_2.c(owner, callback, action, composer, f1.u_2.I(1))
                return Unit
            }
            4 -> {
                val overview = capturedB as OverviewData
                val primaryAction = capturedA as Function1<*, *>
                val secondaryAction = capturedC as Function1<*, *>
                val composer = first as Composer
                // Slot B holds the overview data and goes first. A and C are the two callbacks, in
                // that order.
                ContentScaffold(overview, primaryAction, secondaryAction, composer, f1.u_2.I(1))
                return Unit
            }
            5 -> {
                val items = capturedA as eq.g_2
                val text = capturedB as String
                val modifier = capturedC as androidx.compose.ui.Modifier
                val composer = first as Composer
                showMuscleSection(items, text, modifier, composer, f1.u_2.I(1))
                return Unit
            }
            6 -> {
                val state = capturedA as DrataVioScreenState
                val firstAction = capturedB as Function0<*>
                val secondAction = capturedC as Function0<*>
                val composer = first as Composer
                showDrataVioScreen(state, firstAction, secondAction, composer, f1.u_2.I(1))
                return Unit
            }
            7 -> {
                val firstAction = capturedB as Function0<*>
                val secondAction = capturedA as Function0<*>
                val thirdAction = capturedC as Function0<*>
                val composer = first as Composer
                // The three callbacks are passed as B, A, C. Swapping the capture order at the
                // construction site would swap which action each button gets.
                showEndConfirmation(firstAction, secondAction, thirdAction, composer, f1.u_2.I(1))
                return Unit
            }
            8 -> {
                val title = capturedA as String
                val onClick = capturedB as Function0<*>
                val content = capturedC as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                showDrataVioContent(title, onClick, content, composer, f1.u_2.I(1))
                return Unit
            }
            9 -> {
                val list = capturedB as List<*>
                // This is the only nullable cast among the captured slots, so null is accepted
                // here. A null in any other non-nullable slot makes its cast throw.
                val flag = capturedC as Boolean?
                val onSelect = capturedA as Function1<*, *>
                val composer = first as Composer
                showOptionList(list, flag, onSelect, composer, f1.u_2.I(1))
                return Unit
            }
            10 -> {
                val row = capturedA as ItemRow
                val onAction = capturedB as Function0<*>
                val onPlaceholderAction = capturedC as Function0<*>
                val composer = first as Composer
                val changed = second as Int
                // With changed = 2 (binary 10), shouldCompose is false and skipBit is 0. With
                // changed = 3, shouldCompose is true and skipBit is 1. With changed = 0,
                // shouldCompose is true and skipBit is 0.
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                // Only when R returns true are the nodes below built; otherwise U is called and
                // nothing else runs for this row.
                if (composerImpl.R(skipBit, shouldCompose)) {
                    val baseModifier = t1.o_2.x
                    val fillModifier = y.f_2.D(baseModifier, 0.0f, 0.0f, 3)
                    val columnPolicy = y.x_2.a(y.k.c, t1.c_2.J, composerImpl, 0)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val columnModifier = t1.a_2.c(composerImpl, fillModifier)
                    val nodeFactory = t2.g_2.b
                    // This e0 is matched by the q(true) after the Gap. The e0 for the inner node
                    // is matched by the q(true) right after the optional icon. Adding or removing
                    // nodes must keep these pairs balanced.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setPolicy = t2.g_2.f
                    f1.u_2.F(composerImpl, columnPolicy, setPolicy)
                    val setLocals = t2.g_2.e
                    f1.u_2.F(composerImpl, locals, setLocals)
                    val setKeyHash = t2.g_2.g
                    f1.u_2.x(composerImpl, keyHash, setKeyHash)
                    val keyHashUpdate = t2.g_2.h
                    f1.u_2.B(composerImpl, keyHashUpdate)
                    val setModifier = t2.g_2.d
                    f1.u_2.F(composerImpl, columnModifier, setModifier)
                    // The inner node nests inside the outer one and uses the unpadded
                    // baseModifier. It holds the title and, for placeholder rows only, an icon.
                    val rowPolicy = f2_2.a(y.k.a, t1.c_2.G, composerImpl, 0)
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.m()
                    val rowModifier = t1.a_2.c(composerImpl, baseModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, rowPolicy, setPolicy)
                    f1.u_2.F(composerImpl, rowLocals, setLocals)
                    s1.b_2.q(rowKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate)
                    f1.u_2.F(composerImpl, rowModifier, setModifier)
                    val title = row.title
                    // The spacing value is applied by two calls: first through y.f_2.D, then again
                    // through y.f_2.F with the constant 13. Both read the same theme dimension, so
                    // changing that dimension shifts both.
                    val textModifier = y.f_2.F(
                        y.f_2.D(baseModifier, ThemeAccessor.dimensions(composerImpl).spacing, 0.0f, 2),
                        0.0f,
                        ThemeAccessor.dimensions(composerImpl).spacing,
                        0.0f,
                        0.0f,
                        13,
                    )
                    if (!(1.0f > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title gets the n1_2(true, 1.0f) modifier chained onto its padding, so
                    // any icon that follows is laid out after it in the same inner node.
                    h4_2.b(title, textModifier.g(n1_2(true, 1.0f)), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 131068)
                    // The icon for a placeholder row triggers onAction, not onPlaceholderAction.
                    // onPlaceholderAction is used only by the content further down.
                    val isPlaceholder = row is PlaceholderRow
                    if (isPlaceholder) {
                        // Each branch opens its own group with a distinct key, and the q(false)
                        // after the if closes whichever group was opened.
                        composerImpl.a0(1791168560)
                        x0.a(onAction, null, false, rowActionIcon, composerImpl, 24576, 14)
                    } else {
                        composerImpl.a0(1785310614)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    // This content sits below the inner node in the outer one. ItemListRow gets
                    // onAction, PlaceholderRow gets onPlaceholderAction, and any other ItemRow
                    // opens and closes an empty group.
                    if (row is ItemListRow) {
                        composerImpl.a0(1077091305)
                        ItemListRowContent(row, onAction, composerImpl, 0)
                        composerImpl.q(false)
                    } else if (isPlaceholder) {
                        composerImpl.a0(1077093930)
                        PlaceholderRowContent(row as PlaceholderRow, onPlaceholderAction, composerImpl, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.a0(-969769000)
                        composerImpl.q(false)
                    }
                    // The Gap is the last child of the outer node and uses the same theme spacing
                    // as the title padding.
                    Gap(ThemeAccessor.dimensions(composerImpl).spacing, composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            11 -> {
                val modifier = capturedC as androidx.compose.ui.Modifier
                val textState = capturedA as r0_2
                val content = capturedB as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                i0.u_2.g(modifier, textState, content, composer, f1.u_2.I(385))
                return Unit
            }
            12 -> {
                val context = capturedA as Context
                val pushData = capturedB as IntercomPushData.DeepLinkPushData
                val taskStackBuilder = capturedC as TaskStackBuilder
                val firstBitmap = first as Bitmap?
                val secondBitmap = second as Bitmap?
                return IntercomNotificationHandler.a(context, pushData, taskStackBuilder, firstBitmap, secondBitmap)
            }
            13 -> {
                val state = capturedA as State
                val items = capturedC as ArrayList<*>
                val onClick = capturedB as Function0<*>
                val composer = first as Composer
                showHealthItems(state, items, onClick, composer, f1.u_2.I(1))
                return Unit
            }
            14 -> {
                val identifier = capturedA as ExerciseIdentifier
                val day = capturedB as TrainingDay
                val exercisesState = capturedC as MutableState
                val fromIndex = first as Int
                val toIndex = second as Int
                // The repository comes from TrainingRepository.holder at call time, not from the
                // captured values, so it must be set before this body runs. The same holder is
                // used for every call.
                val holder = TrainingRepository.holder
                ExerciseReorderer(holder.instance as TrainingRepository, identifier)
                    .move(fromIndex, toIndex, AppScreen.TRAININGVIEW)
                // The list is read from the captured day only after move returns, so the state is
                // given the order as it stands then. For example, after moving index 0 to index 2,
                // the state gets whatever day.exerciseList holds at that moment.
                val exerciseList: List<Exercise> = day.exerciseList
                exercisesState.value = kp.m_2.q1(exerciseList)
                return Unit
            }
            15 -> {
                val modifier = capturedC as androidx.compose.ui.Modifier
                val state = capturedA as MutableState
                val content = capturedB as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                val changed = second as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.R(skipBit, shouldCompose)) {
                    // When O() returns the f1.n_2.a value, a new s1_2 is built from state and
                    // passed to l0. Otherwise the value returned by O() is reused as is, so the
                    // same function can carry over to later calls.
                    var remembered = composerImpl.O()
                    if (remembered === f1.n_2.a) {
                        remembered = s1_2(state, 16)
                        composerImpl.l0(remembered)
                    }
                    // The function value from the step above is applied to the captured modifier
                    // before the box policy and layout setup.
                    val boxModifier = r2.z_2.m(modifier, remembered as Function1<*, *>)
                    val boxPolicy = y.q_2.d(t1.c_2.x, true)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materializedModifier = t1.a_2.c(composerImpl, boxModifier)
                    val nodeFactory = t2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, boxPolicy, t2.g_2.f)
                    f1.u_2.F(composerImpl, locals, t2.g_2.e)
                    f1.u_2.x(composerImpl, keyHash, t2.g_2.g)
                    f1.u_2.B(composerImpl, t2.g_2.h)
                    f1.u_2.F(composerImpl, materializedModifier, t2.g_2.d)
                    // The captured content is passed to s1.b_2.r together with 0 and true once the
                    // node properties have been set.
                    s1.b_2.r(0, content, composerImpl, true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            16 -> {
                val state = capturedA as EndWorkoutDialogState
                val firstAction = capturedB as Function0<*>
                val secondAction = capturedC as Function0<*>
                val composer = first as Composer
                showEndWorkoutDialog(state, firstAction, secondAction, composer, f1.u_2.I(385))
                return Unit
            }
            17 -> {
                val entry = capturedA as ExerciseEntry
                val exercise = capturedC as Exercise
                val onConfirm = capturedB as Function0<*>
                val composer = first as Composer
                showRemoveExerciseDialog(entry, exercise, onConfirm, composer, f1.u_2.I(385))
                return Unit
            }
            18 -> {
                val className = capturedA as String
                // Class and method names come from the captured strings, and the Composer is
                // passed between the names and the argument array.
                val methodName = capturedB as String
                val arguments = capturedC as Array<Any?>
                val composer = first as Composer
                val changed = second as Int
                val previewValue = PreviewActivity.y
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.R(skipBit, shouldCompose)) {
                    v1_2.x(className, methodName, composerImpl, *Arrays.copyOf(arguments, 0))
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            19 -> {
                val onBack = capturedB as Function0<*>
                val onSelect = capturedA as Function1<*, *>
                val stateFlow = capturedC as y0
                val composer = first as Composer
                // Slot B is the first argument and slot A the second, so this case reads the
                // captured values in B, A, C order.
                DrataVioState(onBack, onSelect, stateFlow, composer, f1.u_2.I(1))
                return Unit
            }
            20 -> {
                val offset = capturedA as kotlin.jvm.internal.Ref.FloatRef
                val scrollLogic = capturedB as r2_2
                val scope = capturedC as p2
                val value = first as Float
                // offset.element stores the total from earlier calls, so only the difference is
                // used. For example, with offset 10 and value 25, the difference 15 is passed
                // through d and then h.
                val deltaOffset = scrollLogic.h(scrollLogic.d(value - offset.element))
                val logic = scope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.k, deltaOffset, 1)))
                // Adding what the call returns moves the running total. A later call then measures
                // its difference from the new total, not from the original start.
                offset.element += consumed
                return Unit
            }
            21 -> {
                // The captured value must be a MutableState to pass the cast, and it is then used as a
                // State. Its value must be an a2.y_2, or the read below throws.
                val sizeState: State = capturedA as MutableState
                val padding = capturedB as w1_2
                val content = capturedC as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                val changed = second as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.R(skipBit, shouldCompose)) {
                    // The read of sizeState.value happens each time this branch runs. The padding
                    // and content are wrapped in u0.n_2 with 0 and then passed through n1.f_2.c.
                    f1.u_2.a(
                        u0.y_2.a.a(a2.y_2.d((sizeState.value as a2.y_2).a)),
                        n1.f_2.c(-869936862, u0.n_2(padding, content, 0), composerImpl),
                        composerImpl,
                        56,
                    )
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            22 -> {
                val modifier = capturedC as androidx.compose.ui.Modifier
                val scrollState = capturedA as ScrollState
                val content = capturedB as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                val changed = second as Int
                val shouldCompose = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.R(skipBit, shouldCompose)) {
                    // The captured modifier is chained first, so the scroll settings from s.n_2.t
                    // wrap anything the caller already set. The three flags are false, true and
                    // true.
                    val scrollModifier = s.n_2.t(
                        y.f_2.L(y.f_2.D(modifier, 0.0f, g1_2.d, 1), j1_2.Max),
                        scrollState,
                        false,
                        true,
                        true,
                    )
                    val columnPolicy = y.x_2.a(y.k.c, t1.c_2.J, composerImpl, 0)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materializedModifier = t1.a_2.c(composerImpl, scrollModifier)
                    val nodeFactory = t2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    f1.u_2.F(composerImpl, columnPolicy, t2.g_2.f)
                    f1.u_2.F(composerImpl, locals, t2.g_2.e)
                    val setKeyHash = t2.g_2.g
                    // The key hash is written only when S is true or O() no longer holds the same
                    // value. This skips a redundant write when the node is reused with an
                    // unchanged hash.
                    if (composerImpl.S || composerImpl.O() != keyHash) {
                        s1.b_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    f1.u_2.F(composerImpl, materializedModifier, t2.g_2.d)
                    val contentChanged = 6
                    // Content is called in place with y.a0_2.a as its receiver and the constant 6.
                    // The single q(true) after it closes the one e0 above.
                    content.invoke(y.a0_2.a, composerImpl, contentChanged)
                    composerImpl.q(true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            23 -> {
                val entry = capturedA as w9.i_2
                val source = capturedB as q1.b_2
                val content = capturedC as androidx.compose.runtime.internal.ComposableLambda
                val composer = first as Composer
                // Both entry and source are read from the A and B slots, and the content from slot
                // C.
                EntryContent(entry, source, content, composer, f1.u_2.I(385))
                return Unit
            }
            24 -> {
                val scope = capturedA as CoroutineScope
                val animatable = capturedB as a1_2
                // Slot C must hold a w9.i_2, the same type that kind 23 reads from slot A.
                val target = capturedC as w9.i_2
                val value = first as Float
                // The value, animatable and target are captured in a new b1.h_2 and passed with
                // scope to kq.z_2.y. The body then returns Unit without waiting on that call.
                kq.z_2.y(scope, null, null, b1.h_2(value, animatable, target, null), 3)
                return Unit
            }
            else -> {
                // Slot B holds the gender and slot C the age category, while the callback in slot
                // A is passed last.
                val gender = capturedB as Gender
                val category = capturedC as AgeCategory
                val onSelect = capturedA as Function1<*, *>
                val composer = first as Composer
                OnboardingQuestScreen(gender, category, onSelect, composer, f1.u_2.I(1))
                return Unit
            }
        }
    }
}

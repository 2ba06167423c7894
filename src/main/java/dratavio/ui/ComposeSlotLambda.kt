/*
 * Runs one of seven composable bodies for a single three-argument call, chosen by switchId, and
 * casts the three stored arguments to what that body expects; the call's second argument is always
 * the Composer. Branches 1, 3, 5 and the default read the third argument as Int flags and call
 * composer.U() instead of drawing when composer.R returns false, while branches 0, 2 and 4 draw on
 * every call. Callbacks, animatables and effects are read back with composer.O(). A new one is
 * built and handed to composer.l0() only when the read value is f1.n_2.a or, where one exists, an
 * input check reports true.
 */
package dratavio.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.onboarding.AgeRange
import app.quest2.OnboardingQuestScreens
import app.callbacks.AppUtils
import app.exercise.ExerciseVideoIdentifier
import catalog.ScrollStateAction
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender
import dialogs.StateAction
import prompts.PromptButtons
import selection.SelectionCallback
import theme.AppTheme

/**
 * arg0 to arg2 have no fixed meaning: each branch reads them under its own casts, so a caller must
 * store them in the order that branch expects, or the cast fails at run time.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda(val switchId: Int, val arg0: Any?, val arg1: Any?, val arg2: Any?) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds a branch-1 instance, storing onClose in arg0, title in arg1 and content in arg2,
     * which is the order branch 1 casts them back from.
     */
    constructor(title: String, onClose: () -> Unit, content: ComposableLambda) : this(1, onClose, title, content)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (switchId) {
            0 -> {
                // Passes the three stored callbacks in stored order with flags 0, and makes no
                // skip check.
                DrataVioComponents.PlaybackControls(
                    arg0 as () -> Unit,
                    arg1 as () -> Unit,
                    arg2 as () -> Unit,
                    p2 as Composer,
                    0
                )
            }

            1 -> {
                val title = arg1 as String
                val onClose = arg0 as () -> Unit
                val content = arg2 as ComposableLambda
                val changed = p3 as Int
                val composer = p2 as Composer
                // The second argument is false only when the 0x11 bits are exactly 16: changed 16
                // gives false, while 17 or 0 give true; changed and 1 goes in as the first
                // argument.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    DrataVioComponents.BottomSheetContent(title, onClose, content, composer, 0)
                } else {
                    composer.U()
                }
            }

            2 -> {
                val entry = arg0 as ExerciseCatalogEntry
                val gender = arg1 as Gender
                val scrollState = arg2 as s.a2_2
                val composer = p2 as Composer
                // Called with a fixed number and entry.newID before the body; composer.q(false) at
                // the end of this branch is its counterpart, so the two calls must stay together.
                composer.Y(678559658, entry.newID)
                // The video identifier is built from the entry's newID and the stored gender.
                val identifier = ExerciseVideoIdentifier(entry.newID, gender)
                // The value from composer.k(u0.w_2.a) must be a u0.v_2, or the cast throws; its
                // a() supplies the color passed on.
                val color = (composer.k(u0.w_2.a) as u0.v_2).a()
                val scrollChanged = composer.g(scrollState)
                var callback = composer.O()
                // A new ScrollStateAction tagged 1 replaces the read value when composer.g reports
                // that scrollState changed or the read value is f1.n_2.a; otherwise the earlier
                // one is reused.
                if (scrollChanged || callback === f1.n_2.a) {
                    callback = ScrollStateAction(scrollState, 1)
                    composer.l0(callback)
                }
                AppUtils.composeTrainingContent(
                    identifier,
                    color,
                    a2.h0_2.q(t1.o_2.x, callback as (Any?) -> Unit),
                    composer,
                    0,
                    0
                )
                composer.q(false)
            }

            3 -> {
                val shape = arg0 as h0.e_2
                // Both colors arrive as State and are read through .value while the modifier is
                // built, so their current values are used on each run; each value must be an
                // a2.y_2.
                val borderColor = arg1 as State
                val backgroundColor = arg2 as State
                val innerTextField = p1 as (Any?, Any?) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left bits 2 and 4 clear, one of them is set from
                // composer.i(innerTextField): 4 if it reports true, else 2. For example, changed 0
                // becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(innerTextField)) 4 else 2)
                }
                // The second argument is false only when the 0x13 bits equal 18: changed 18 or 22
                // gives false, while 19 or 2 gives true.
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // The chain reads inside out: spacing medium and small on t1.o_2.x, then the
                    // shape through x1.g_2.b, then 2 with the border color and shape, then the
                    // background color with a2.h0_2.b as the outermost call.
                    val fieldModifier = s.n_2.f(
                        s.n_2.g(
                            x1.g_2.b(
                                y.f_2.C(AppTheme.spacing(composer).medium, AppTheme.spacing(composer).small, t1.o_2.x),
                                shape
                            ),
                            2,
                            (borderColor.value as a2.y_2).a,
                            shape
                        ),
                        (backgroundColor.value as a2.y_2).a,
                        a2.h0_2.b
                    )
                    val paddedModifier = y.f_2.C(AppTheme.spacing(composer).medium, AppTheme.spacing(composer).medium, fieldModifier)
                    val measurePolicy = y.q_2.d(t1.c_2.x, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = t1.a_2.c(composer, paddedModifier)
                    val factory = t2.g_2.b
                    composer.e0()
                    // composer.S decides between composer.l(factory) and composer.o0(); the same
                    // choice follows every e0() in this file.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    // The values go in beside their own t2.g_2 entries (f, e, g, then h, then d),
                    // in the same order the default branch uses; each value must stay paired with
                    // its entry.
                    f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                    f1.u_2.F(composer, localMap, t2.g_2.e)
                    f1.u_2.x(composer, compositeKeyHash, t2.g_2.g)
                    f1.u_2.B(composer, t2.g_2.h)
                    f1.u_2.F(composer, materialized, t2.g_2.d)
                    // changed and 0xe keeps only bits 2, 4 and 8, so changed 22 passes 6.
                    s1.b_2.s(changed and 0xe, innerTextField, composer, true)
                } else {
                    composer.U()
                }
            }

            4 -> {
                val onFirst = arg0 as () -> Unit
                val onSecond = arg1 as () -> Unit
                val state = arg2 as MutableState
                val composer = p2 as Composer
                val firstChanged = composer.g(onFirst)
                var first = composer.O()
                val empty = f1.n_2.a
                // Each StateAction is rebuilt only when composer.g reports a change in its own
                // callback: the first is tagged 1 and the second 2, and both share the one state.
                if (firstChanged || first === empty) {
                    first = StateAction(onFirst, state, 1)
                    composer.l0(first)
                }
                val firstAction = first as () -> Unit
                val secondChanged = composer.g(onSecond)
                var second = composer.O()
                if (secondChanged || second === empty) {
                    second = StateAction(onSecond, state, 2)
                    composer.l0(second)
                }
                PromptButtons.ButtonRow(firstAction, second as () -> Unit, composer, 0)
            }

            5 -> {
                val items = arg0 as ArrayList<*>
                val state = arg1 as u0.w0
                val description = arg2 as String
                val content = p1 as (Any?, Any?) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.i(content)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // The delay depends only on the size t3.a_2.a returns for items: a size of 1
                    // gives 0, and any other size, including 0 or 3, gives 75.
                    val delay = if (t3.a_2.a(items).size != 1) 75 else 0
                    val fadeEasing = q.y_2.d
                    // The fade and scale specs share their first two arguments, 150 and the delay,
                    // and differ only in easing: q.y_2.d here, q.y_2.a for scale.
                    val fadeSpec = q.x1_2(150, delay, fadeEasing)
                    // Kotlin's or on Booleans evaluates both sides, so each composer.i call runs
                    // every time, unlike with ||.
                    val shownChanged = composer.i(null) or composer.i(state)
                    var onShown = composer.O()
                    val empty = f1.n_2.a
                    if (shownChanged || onShown === empty) {
                        // n0.c_2 is built with 28 and the state, and it reaches the alpha effect
                        // as onShownAction.
                        onShown = n0.c_2(28, state)
                        composer.l0(onShown)
                    }
                    val onShownAction = onShown as () -> Unit
                    var alpha = composer.O()
                    // The alpha animatable starts at 0.0f and is created only when the read value
                    // is f1.n_2.a; no input is checked, so the first one is kept.
                    if (alpha === empty) {
                        alpha = q.d_2.a(0.0f)
                        composer.l0(alpha)
                    }
                    val alphaAnimatable = alpha as q.c_2
                    val alphaChanged = composer.i(alphaAnimatable) or composer.h(true) or composer.i(fadeSpec) or
                        composer.g(onShownAction)
                    var alphaEffect = composer.O()
                    if (alphaChanged || alphaEffect === empty) {
                        // Only the alpha effect carries onShownAction; the scale effect below gets
                        // null in that position.
                        alphaEffect = c0.z_2(alphaAnimatable, true, fadeSpec, onShownAction, null, 5)
                        composer.l0(alphaEffect)
                    }
                    f1.u_2.g(composer, true, alphaEffect as (Any?, Any?) -> Any?)
                    val alphaValue = alphaAnimatable.c
                    val scaleSpec = q.x1_2(150, delay, q.y_2.a)
                    var scale = composer.O()
                    if (scale === empty) {
                        // The scale animatable starts at 0.8f and follows the same create-once
                        // rule as alpha.
                        scale = q.d_2.a(0.8f)
                        composer.l0(scale)
                    }
                    val scaleAnimatable = scale as q.c_2
                    val scaleChanged = composer.i(scaleAnimatable) or composer.h(true) or composer.i(scaleSpec)
                    var scaleEffect = composer.O()
                    if (scaleChanged || scaleEffect === empty) {
                        val effect = c1.u9_2(scaleAnimatable, true, scaleSpec, null, 1)
                        composer.l0(effect)
                        scaleEffect = effect
                    }
                    f1.u_2.g(composer, true, scaleEffect as (Any?, Any?) -> Any?)
                    val scaleValue = scaleAnimatable.c
                    // Both axes read the same scaleValue, so the scale is uniform; the alpha
                    // fraction comes from the alpha animatable.
                    val scaleX = (scaleValue.y.value as Number).toFloat()
                    val scaleY = (scaleValue.y.value as Number).toFloat()
                    val alphaFraction = (alphaValue.y.value as Number).toFloat()
                    val layerModifier = a2.h0_2.r(t1.o_2.x, scaleX, scaleY, alphaFraction, 0.0f, null, 131064)
                    val semanticsChanged = composer.h(true) or composer.g(description) or composer.i(null)
                    var semantics = composer.O()
                    if (semanticsChanged || semantics === empty) {
                        // The semantics object from d.c_2 holds the description and is rebuilt
                        // when composer.g reports that the description changed.
                        semantics = d.c_2(true, description, 3)
                        composer.l0(semantics)
                    }
                    val boxModifier = b3.p_2.b(layerModifier, false, semantics as (Any?) -> Unit)
                    val measurePolicy = y.q_2.d(t1.c_2.x, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = t1.a_2.c(composer, boxModifier)
                    val factory = t2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                    f1.u_2.F(composer, localMap, t2.g_2.e)
                    val setCompositeKeyHash = t2.g_2.g
                    // Unlike branch 3, the key hash goes through s1.b_2.p only when composer.S is
                    // true or composer.O() differs from it.
                    if (composer.S || composer.O() != compositeKeyHash) {
                        s1.b_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f1.u_2.F(composer, materialized, t2.g_2.d)
                    s1.b_2.s(changed and 0xe, content, composer, true)
                } else {
                    composer.U()
                }
            }

            else -> {
                // Any switchId outside 0 to 5 lands here.
                val gender = arg0 as Gender
                val onSelect = arg1 as (Any?) -> Unit
                val ageState = arg2 as MutableState
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Here the missing bits come from composer.g(modifier), not from composer.i as
                    // in branches 3 and 5.
                    changed = changed or (if (composer.g(modifier)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val columnPolicy = y.x_2.a(y.k.c, t1.c_2.J, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    // The caller's modifier, taken from p1, goes to the outer column; both rows
                    // below use t1.o_2.x instead.
                    val materialized = t1.a_2.c(composer, modifier)
                    val factory = t2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = t2.g_2.f
                    f1.u_2.F(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = t2.g_2.e
                    f1.u_2.F(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = t2.g_2.g
                    f1.u_2.x(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyCompositeKeyHash = t2.g_2.h
                    f1.u_2.B(composer, applyCompositeKeyHash)
                    val setModifier = t2.g_2.d
                    f1.u_2.F(composer, materialized, setModifier)

                    val rowArrangement = y.k.a
                    val rowAlignment = t1.c_2.G
                    val firstRowPolicy = y.f2_2.a(rowArrangement, rowAlignment, composer, 0)
                    val firstRowHash = composer.T.hashCode()
                    val firstRowLocalMap = composer.m()
                    val baseModifier = t1.o_2.x
                    val firstRowModifier = t1.a_2.c(composer, baseModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    f1.u_2.F(composer, firstRowPolicy, setMeasurePolicy)
                    f1.u_2.F(composer, firstRowLocalMap, setLocalMap)
                    // Rows pass the hash through s1.b_2.q with both entries at once, instead of
                    // the separate f1.u_2.x and f1.u_2.B calls used for the column.
                    s1.b_2.q(firstRowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    f1.u_2.F(composer, firstRowModifier, setModifier)
                    val empty = f1.n_2.a

                    val twentiesChanged = composer.g(onSelect)
                    var twenties = composer.O()
                    // The SelectionCallback tags run from 5 to 8 for TWENTIES through FIFTIES;
                    // each is rebuilt only when composer.g reports that onSelect changed, not when
                    // ageState does.
                    if (twentiesChanged || twenties === empty) {
                        twenties = SelectionCallback(onSelect, ageState, 5)
                        composer.l0(twenties)
                    }
                    // ageState.value must be a non-null AgeCategory, or the cast throws; all four
                    // options see the same current value, with flags 54.
                    OnboardingQuestScreens.AgeRangeOption(
                        AgeRange.TWENTIES,
                        ageState.value as AgeCategory,
                        gender,
                        twenties as (Any?) -> Unit,
                        composer,
                        54
                    )

                    val thirtiesChanged = composer.g(onSelect)
                    var thirties = composer.O()
                    if (thirtiesChanged || thirties === empty) {
                        thirties = SelectionCallback(onSelect, ageState, 6)
                        composer.l0(thirties)
                    }
                    OnboardingQuestScreens.AgeRangeOption(
                        AgeRange.THIRTIES,
                        ageState.value as AgeCategory,
                        gender,
                        thirties as (Any?) -> Unit,
                        composer,
                        54
                    )
                    // Each of the three e0() calls in this branch is followed by one q(true): this
                    // one comes after the first row's two options, and the pair at the end comes
                    // after the second row.
                    composer.q(true)

                    val secondRowPolicy = y.f2_2.a(rowArrangement, rowAlignment, composer, 0)
                    val secondRowHash = composer.T.hashCode()
                    val secondRowLocalMap = composer.m()
                    val secondRowModifier = t1.a_2.c(composer, baseModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    f1.u_2.F(composer, secondRowPolicy, setMeasurePolicy)
                    f1.u_2.F(composer, secondRowLocalMap, setLocalMap)
                    s1.b_2.q(secondRowHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
                    f1.u_2.F(composer, secondRowModifier, setModifier)

                    val fortiesChanged = composer.g(onSelect)
                    var forties = composer.O()
                    if (fortiesChanged || forties === empty) {
                        forties = SelectionCallback(onSelect, ageState, 7)
                        composer.l0(forties)
                    }
                    OnboardingQuestScreens.AgeRangeOption(
                        AgeRange.FORTIES,
                        ageState.value as AgeCategory,
                        gender,
                        forties as (Any?) -> Unit,
                        composer,
                        54
                    )

                    val fiftiesChanged = composer.g(onSelect)
                    var fifties = composer.O()
                    if (fiftiesChanged || fifties === empty) {
                        fifties = SelectionCallback(onSelect, ageState, 8)
                        composer.l0(fifties)
                    }
                    OnboardingQuestScreens.AgeRangeOption(
                        AgeRange.FIFTIES,
                        ageState.value as AgeCategory,
                        gender,
                        fifties as (Any?) -> Unit,
                        composer,
                        54
                    )
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
        }
    }
}

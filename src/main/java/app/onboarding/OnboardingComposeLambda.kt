/*
 * Composable bodies for several screens are held in one class, and the body that runs is picked by
 * an index fixed at construction. The constructors store up to four captured values in shared
 * fields, and invoke casts them back to the types its branch expects. Five branches build layout
 * nodes with the same sequence of composer calls: create or reuse the node, then set the measure
 * policy, the local map, the key hash and the modifier, then emit children and close the node.
 * Branch 2 returns a Modifier, and every other branch returns Unit.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dispatch.c1_2
import app.effects.a0_2
import app.ui3.b3_2
import app.ui3.s1_2
import com.google.android.gms.internal.measurement.j4_2
import app.ui.composables.Components
import components.ItemDisplay
import components.ItemState
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import auth.AuthActionLambda
import app.ui.theme.a1_2
import app.ui.theme.z0
import f1.d3_2
import f1.u_2
import app.ui.dispatch.v0
import app.ui.dispatch.x0
import input.InputFields
import overlay.OverlayContentLambda
import p.d0_2
import p.d1_2
import p.w0
import questions.TargetBodyCards
import screen.ScreenConfig
import screen.ScreenState
import androidx.compose.ui.Modifier
import theme.Spacings
import app.ui.actions.h4_2
import app.ui.actions.v_2
import app.ui.actions.w_2
import u2.i1_2
import u2.q2_2
import androidx.compose.ui.platform.WindowInfo
import validation.InputType
import y.f2_2
import y.g2_2
import y.h0_2
import y.k2_2
import y.w1_2
import y.x_2
import y.y_2
import y.z_2

/**
 * Composable content lambdas; [caseIndex] selects the content:
 * 0 scrollable screen column, 1 animated overlay, 2 text selection modifier,
 * 3 reset password form, 4 labelled content, 5 selectable list item, 6 target body grid.
 */
public class OnboardingComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke; 6 and any value outside 0..5 fall through to the final else
     * branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The four slots are generic storage whose names do not describe their contents; for example,
     * case 6 keeps an AgeCategory in isError and the target body state in placeholder.
     */
    @JvmField
    val data: Any?
    @JvmField
    val onValueChange: Any?
    @JvmField
    val placeholder: Any?
    @JvmField
    val isError: Any?

    constructor(
        state: ScreenState,
        onStateChange: Function1<Any?, Any?>,
        config: ScreenConfig,
        onConfigChange: Function1<Any?, Any?>
    ) {
        // This constructor always selects case 0, the screen column with a state section and a
        // config section.
        caseIndex = 0
        data = state
        onValueChange = onStateChange
        placeholder = config
        isError = onConfigChange
    }

    /**
     * p2 is always the Composer; p1 is the branch's own parameter (padding, scope, modifier or
     * selected flag), and p3 is the changed-bits Int, which case 1 and case 2 do not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = data as ScreenState
                val onStateChange = onValueChange as Function1<Any?, Any?>
                val config = placeholder as ScreenConfig
                val onConfigChange = isError as Function1<Any?, Any?>
                val padding = p1 as w1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1–2 of changed are both clear, the caller gave no stability
                // information, so the parameter is compared here; for example, changed 0 becomes 4
                // if impl.g(padding) is true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(padding)) 4 else 2)
                }
                // Masking with 0x13 keeps bits 0, 1 and 4; for example, changed 18 gives 18 and so
                // false, while changed 2 gives 2 and so true.
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Composer
                // impl.R receives the low bit and the comparison; when it returns false, impl.U()
                // runs instead and no children are emitted.
                if (impl.R(skipFlag, shouldCompose)) {
                    // The padding value from p1 is applied to the column modifier, so a changed
                    // padding is part of what sets bit 2 above.
                    val modifier = y.f_2.A(s.n_2.t(k2_2.c, s.n_2.s(0, impl, 1), false, true, true), padding)
                    val measurePolicy: y_2 = x_2.a(y.k.c, t1.c_2.J, impl, 0)
                    val keyHash = impl.T.hashCode()
                    val localMap: CompositionLocalMap = impl.m()
                    val materialized: Modifier = t1.a_2.c(impl, modifier)
                    val factory: t2.f_2 = t2.g_2.b
                    // emit the layout node: create it while inserting, reuse it otherwise
                    impl.e0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    u_2.F(impl, measurePolicy, t2.g_2.f)
                    u_2.F(impl, localMap, t2.g_2.e)
                    u_2.x(impl, keyHash, t2.g_2.g)
                    u_2.B(impl, t2.g_2.h)
                    u_2.F(impl, materialized, t2.g_2.d)
                    // The state section is emitted first and the config section second, and the
                    // config section also receives onStateChange, so both sections can write the
                    // same screen state.
                    ScreenSections.stateSection(state, onStateChange, impl, 0)
                    ScreenSections.configSection(config, onConfigChange, onStateChange, impl, 0)
                    // Closes the node opened by impl.e0() above, so the two calls must stay
                    // paired.
                    impl.q(true)
                } else {
                    impl.U()
                }
                Unit
            }
            1 -> {
                // Unlike the other composable branches, this one has no impl.R check and always
                // emits its content.
                val visibleState: State = data as MutableState
                val firstAction = onValueChange as Function0<Any?>
                val secondAction = isError as Function0<Any?>
                val thirdAction = placeholder as Function0<Any?>
                val composer = p2 as Composer
                val arrangement: y.g_2 = y.k.d
                val fillSize: h0_2 = k2_2.c
                val colorsLocal: d3_2 = w_2.a
                val impl = composer as Composer
                // The scrim fills its bounds and takes its colour from the value read through
                // colorsLocal.
                val scrim = s.n_2.f(fillSize, a2.y_2.b(0.8F, (impl.k(colorsLocal) as v_2).a()), a2.h0_2.b)
                var onScrimClick = impl.O()
                val empty: f1.g_2 = f1.n_2.a
                // The click lambda is rebuilt only when the slot read returns the marker f1.n_2.a,
                // because there is no key, so one instance is kept for the whole life of this call
                // site.
                if (onScrimClick === empty) {
                    onScrimClick = ba.a_2(29)
                    impl.l0(onScrimClick)
                }
                val clickable = s.n_2.k(scrim, null, null, false, null, onScrimClick as Function0<Any?>, 28)
                val measurePolicy: y_2 = x_2.a(arrangement, t1.c_2.J, impl, 6)
                val keyHash = impl.T.hashCode()
                val localMap: CompositionLocalMap = impl.m()
                val materialized: Modifier = t1.a_2.c(impl, clickable)
                val factory: t2.f_2 = t2.g_2.b
                impl.e0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.o0()
                }
                u_2.F(impl, measurePolicy, t2.g_2.f)
                u_2.F(impl, localMap, t2.g_2.e)
                u_2.x(impl, keyHash, t2.g_2.g)
                u_2.B(impl, t2.g_2.h)
                u_2.F(impl, materialized, t2.g_2.d)
                // visibleState.value is read here, during composition, so a change to the state
                // makes this branch run again and flips the animation.
                val visible = visibleState.value as Boolean
                var enterOffset = impl.O()
                if (enterOffset === empty) {
                    // Enter and exit each take their own remembered value, even though both are
                    // built with a0.j_2(8); the slot reads must keep this order for each value to
                    // land in its own slot.
                    enterOffset = a0.j_2(8)
                    impl.l0(enterOffset)
                }
                val enter: d1_2 = w0.l(enterOffset as Function1<Any?, Any?>)
                var exitOffset = impl.O()
                if (exitOffset === empty) {
                    exitOffset = a0.j_2(8)
                    impl.l0(exitOffset)
                }
                // The overlay content receives the actions in the order first, second, third; with
                // the five-argument generic constructor these are its second, third and fourth
                // arguments.
                d0_2.f(
                    visible, null, enter, w0.o(exitOffset as Function1<Any?, Any?>, 1), null,
                    n1.f_2.c(10771567, OverlayContentLambda(0, firstAction, secondAction, thirdAction), impl),
                    impl, 1600518, 18
                )
                // Closes the clickable box node emitted above.
                impl.q(true)
                Unit
            }
            2 -> {
                // This branch returns a Modifier instead of Unit, and every impl.a0 call is
                // matched by an impl.q(false) call on the same path.
                val brush = data as a2.u_2
                val fieldState = onValueChange as x0
                val textValue = isError as androidx.compose.ui.text.input.TextFieldValue
                val offsetMapping = placeholder as androidx.compose.ui.text.input.OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                impl.a0(-84507373)
                val enabledFlag = impl.k(i1_2.w) as Boolean
                val flagChanged = impl.h(enabledFlag)
                var remembered = impl.O()
                val empty: f1.g_2 = f1.n_2.a
                // The remembered cursor state is rebuilt whenever enabledFlag differs from the
                // last composition, and also on the first pass.
                if (flagChanged || remembered === empty) {
                    remembered = r0.h_2(enabledFlag)
                    impl.l0(remembered)
                }
                val cursorState = remembered as r0.h_2
                // an unspecified solid colour brush draws nothing
                val drawsCursor = if (brush is c1_2 && brush.a == 16L) 0 else 1
                val result: Modifier
                // All four conditions must hold for the extra drawing to be attached; if any one
                // fails, for example when the selection is not collapsed or the brush draws
                // nothing, the else path runs.
                if (((impl.k(i1_2.t) as q2_2) as WindowInfo).a() && fieldState.b() && z0.c(textValue.b) && drawsCursor != 0) {
                    impl.a0(-707487962)
                    val text: e3.h_2 = textValue.a
                    val selection = textValue.b
                    val selectionRange = z0(selection)
                    val stateChanged = impl.i(cursorState)
                    var effect = impl.O()
                    if (stateChanged || effect === empty) {
                        effect = a0_2(cursorState, null, 14)
                        impl.l0(effect)
                    }
                    u_2.h(text, selectionRange, effect as Function2<Any?, Any?, Any?>, impl)
                    // The drawer lambda is rebuilt if any one of the five inputs changed; all five
                    // calls are evaluated with a non-short-circuit or, so each key is compared on
                    // every pass.
                    val anyChanged = impl.i(cursorState) or impl.i(offsetMapping) or impl.g(textValue) or
                        impl.i(fieldState) or impl.g(brush)
                    var drawer = impl.O()
                    if (anyChanged || drawer === empty) {
                        val created = b3_2(cursorState, offsetMapping, textValue, fieldState, brush, 2)
                        impl.l0(created)
                        drawer = created
                    }
                    result = x1.g_2.f(modifier, drawer as Function1<Any?, Any?>)
                    impl.q(false)
                } else {
                    impl.a0(-705473241)
                    impl.q(false)
                    // On this path the modifier passed in p1 is not used; t1.o_2.x is returned
                    // instead.
                    result = t1.o_2.x
                }
                // Closes the outer group opened with key -84507373, after whichever inner group
                // ran has been closed.
                impl.q(false)
                result
            }
            3 -> {
                // Case 3 lays out the reset password form: a title, a subtitle, the email field
                // and a reset button.
                val onEvent = onValueChange as Function1<Any?, Any?>
                val email = data as MutableState
                val isLoading = isError as State
                val errors = placeholder as MutableState
                val scope = p1 as z_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Composer
                if (impl.R(skipFlag, shouldCompose)) {
                    val title = j4_2.U(impl, R.string.reset_password_title)
                    val titleStyle: a1_2 = u0.e1_2.d(impl).b
                    val spacing = Spacings.current(impl).verticalSpacing
                    h4_2.b(
                        title, y.f_2.D(t1.o_2.x, 0.0F, spacing, 1), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, impl, 0, 0, 65532
                    )
                    h4_2.b(
                        j4_2.U(impl, R.string.reset_password_subtitle), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 0, 0, 131070
                    )
                    // The field shows the current email state value, and the remembered setter
                    // writes edits back into that same state.
                    val emailValue = email.value as String
                    var rememberedChange = impl.O()
                    val empty: f1.g_2 = f1.n_2.a
                    // This remember has no key, so one setter bound to email is kept for as long
                    // as this call site stays in the composition.
                    if (rememberedChange === empty) {
                        rememberedChange = s1_2(email, 23)
                        impl.l0(rememberedChange)
                    }
                    val onEmailChange = rememberedChange as Function1<Any?, Any?>
                    val hint = j4_2.U(impl, R.string.etHint_mail)
                    // The field is disabled while isLoading is true, and the same flag is passed
                    // to the button below.
                    val enabled = !(isLoading.value as Boolean)
                    val keyboardOptions = i0.w0(6, 7, 115)
                    // Keyed only on onEvent; email and errors are state holders captured by
                    // reference, so their changing values do not require a new lambda.
                    val eventChanged = impl.g(onEvent)
                    var rememberedAction = impl.O()
                    if (eventChanged || rememberedAction === empty) {
                        rememberedAction = AuthActionLambda(onEvent, email, errors, 2)
                        impl.l0(rememberedAction)
                    }
                    val keyboardAction = rememberedAction as Function1<Any?, Any?>
                    InputFields.textField(
                        emailValue, onEmailChange, hint, enabled, false, keyboardOptions,
                        v0(keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction),
                        InputType.EMAIL, errors.value as List<*>, impl, 12779568, 16
                    )
                    y.f_2.g(impl, scope.b(true, 1.0F))
                    val resetLabel = j4_2.U(impl, R.string.action_reset)
                    val resetChanged = impl.g(onEvent)
                    var onReset = impl.O()
                    if (resetChanged || onReset === empty) {
                        // Rebuilt when onEvent changes, and it captures the same email and errors
                        // holders as the keyboard action.
                        onReset = a0.q_2(15, onEvent, email, errors)
                        impl.l0(onReset)
                    }
                    Components.primaryButton(resetLabel, onReset as Function0<Any?>, null, isLoading.value as Boolean, false, 0L, impl, 0, 52)
                } else {
                    impl.U()
                }
                Unit
            }
            4 -> {
                // Case 4 builds a labelled item whose label is produced when the branch runs.
                val labelProvider = data as Function2<Any?, Any?, Any?>
                val content = isError as Function3<Any?, Any?, Any?, Any?>
                val onClick = placeholder as Function0<Any?>
                val scope = p1 as t.c_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Composer
                if (impl.R(skipFlag, shouldCompose)) {
                    // The label provider is itself invoked as a composable with the current
                    // composer and 0 as its changed bits.
                    val label = labelProvider.invoke(impl, 0) as String
                    // A blank label is passed to x.a_2.c with a message, and the label is still
                    // forwarded on the next lines.
                    if (hq.n_2.C0(label)) {
                        x.a_2.c("Label must not be blank")
                    }
                    // Shifts the scope bits into the position the callee expects; for example,
                    // changed 4 gives 4 shl 9 = 0x800, and changed 6 gives 0xC00, both kept by the
                    // 0x1c00 mask.
                    val flags: Int = (changed shl 9) and 0x1c00
                    t.b_2.a.f(label, true, scope, content, onClick, impl, flags)
                } else {
                    impl.U()
                }
                Unit
            }
            5 -> {
                // Case 5 renders one list entry; p1 tells whether it is selected, and data holds
                // the entry itself.
                val toDisplay = onValueChange as Function1<Any?, Any?>
                val onSelect = isError as Function1<Any?, Any?>
                val selection = placeholder as MutableState
                val selected = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).h(selected)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Composer
                if (impl.R(skipFlag, shouldCompose)) {
                    val item = data
                    val display = toDisplay.invoke(item) as ItemDisplay
                    val itemState = if (selected) ItemState.SELECTED else ItemState.ENABLED
                    // The click lambda depends on the item and onSelect; the selection holder is
                    // captured but not a key, because it is the same state object on every pass.
                    val anyChanged = impl.i(item) or impl.g(onSelect)
                    var onClick = impl.O()
                    if (anyChanged || onClick === f1.n_2.a) {
                        onClick = a0.q_2(18, item, onSelect, selection)
                        impl.l0(onClick)
                    }
                    // The item state is SELECTED when p1 is true and ENABLED otherwise, so this
                    // flag alone decides how the entry is shown.
                    Components.selectableItem(display, itemState, onClick as Function0<Any?>, false, k2_2.c(t1.o_2.x, 1.0F), impl, 24576, 8)
                } else {
                    impl.U()
                }
                Unit
            }
            else -> {
                // The else branch lays out the four target body cards for the given gender and age
                // category.
                val gender = data as Gender
                val category = isError as AgeCategory
                val onSelect = onValueChange as Function1<Any?, Any?>
                val targetBody: State = placeholder as MutableState
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(modifier)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val impl = composer as Composer
                if (impl.R(skipFlag, shouldCompose)) {
                    // The outer column uses the modifier from p1, which is the parameter compared
                    // when the changed bits are filled in above.
                    val columnPolicy: y_2 = x_2.a(y.k.c, t1.c_2.J, impl, 0)
                    val keyHash = impl.T.hashCode()
                    val localMap: CompositionLocalMap = impl.m()
                    val materialized: Modifier = t1.a_2.c(impl, modifier)
                    val factory: t2.f_2 = t2.g_2.b
                    impl.e0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    val setMeasurePolicy: t2.e_2 = t2.g_2.f
                    u_2.F(impl, columnPolicy, setMeasurePolicy)
                    val setLocalMap: t2.e_2 = t2.g_2.e
                    u_2.F(impl, localMap, setLocalMap)
                    // The setter references kept here are reused for both rows below, so the same
                    // set of properties is applied to each node.
                    val boxedKeyHash: Int = keyHash
                    val setKeyHash: t2.e_2 = t2.g_2.g
                    u_2.x(impl, boxedKeyHash, setKeyHash)
                    val setNodeHash: t2.d_2 = t2.g_2.h
                    u_2.B(impl, setNodeHash)
                    val setModifier: t2.e_2 = t2.g_2.d
                    u_2.F(impl, materialized, setModifier)
                    // two rows with two target body cards each
                    val rowArrangement: y.e_2 = y.k.a
                    val rowAlignment: t1.i_2 = t1.c_2.G
                    val firstRowPolicy: g2_2 = f2_2.a(rowArrangement, rowAlignment, impl, 0)
                    val firstRowKeyHash = impl.T.hashCode()
                    val firstRowLocalMap: CompositionLocalMap = impl.m()
                    val baseModifier: t1.o_2 = t1.o_2.x
                    val firstRowModifier: Modifier = t1.a_2.c(impl, baseModifier)
                    impl.e0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    u_2.F(impl, firstRowPolicy, setMeasurePolicy)
                    u_2.F(impl, firstRowLocalMap, setLocalMap)
                    // For each row, this single call takes the place of the u_2.x and u_2.B pair
                    // used for the column, with the same key hash and setters.
                    s1.b_2.q(firstRowKeyHash, impl, setKeyHash, impl, setNodeHash)
                    u_2.F(impl, firstRowModifier, setModifier)
                    // The current target body is read again for each card, so each card compares
                    // its own option with the selected value.
                    TargetBodyCards.targetBodyCard(TargetBody.SLIM, targetBody.value as TargetBody, gender, category, onSelect, impl, 54)
                    TargetBodyCards.targetBodyCard(TargetBody.FIT, targetBody.value as TargetBody, gender, category, onSelect, impl, 54)
                    // Closes the first row before the second row starts; without this, the second
                    // row would become a child of the first.
                    impl.q(true)
                    val secondRowPolicy: g2_2 = f2_2.a(rowArrangement, rowAlignment, impl, 0)
                    val secondRowKeyHash = impl.T.hashCode()
                    val secondRowLocalMap: CompositionLocalMap = impl.m()
                    val secondRowModifier: Modifier = t1.a_2.c(impl, baseModifier)
                    impl.e0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.o0()
                    }
                    u_2.F(impl, secondRowPolicy, setMeasurePolicy)
                    u_2.F(impl, secondRowLocalMap, setLocalMap)
                    s1.b_2.q(secondRowKeyHash, impl, setKeyHash, impl, setNodeHash)
                    u_2.F(impl, secondRowModifier, setModifier)
                    TargetBodyCards.targetBodyCard(TargetBody.MUSCULAR, targetBody.value as TargetBody, gender, category, onSelect, impl, 54)
                    TargetBodyCards.targetBodyCard(TargetBody.BODYBUILDING, targetBody.value as TargetBody, gender, category, onSelect, impl, 54)
                    impl.q(true)
                    // The final impl.q(true) closes the outer column, matching the first impl.e0()
                    // of this branch.
                    impl.q(true)
                } else {
                    impl.U()
                }
                Unit
            }
        }
    }

    /**
     * Always selects the target body grid, which is reached through the else branch of invoke.
     */
    constructor(gender: Gender, category: AgeCategory, onSelect: Function1<Any?, Any?>, targetBody: MutableState) {
        caseIndex = 6
        data = gender
        isError = category
        onValueChange = onSelect
        placeholder = targetBody
    }

    /**
     * Generic constructor: the arguments are stored in the order data, onValueChange, isError,
     * placeholder, which differs from the declaration order of the fields.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        data = first
        onValueChange = second
        isError = third
        placeholder = fourth
    }

    /**
     * The callback goes into onValueChange and the state into placeholder, matching what cases 3
     * and 5 read.
     */
    constructor(callback: Function1<Any?, Any?>, first: Any?, second: Any?, state: MutableState, caseIndex: Int) {
        this.caseIndex = caseIndex
        onValueChange = callback
        data = first
        isError = second
        placeholder = state
    }

    /**
     * Always selects case 4; labelHolder is stored in onValueChange, which case 4 of invoke does
     * not read.
     */
    constructor(
        labelProvider: Function2<Any?, Any?, Any?>,
        labelHolder: t.e_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>
    ) {
        caseIndex = 4
        data = labelProvider
        onValueChange = labelHolder
        isError = content
        placeholder = onClick
    }
}

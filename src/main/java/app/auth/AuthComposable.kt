/*
 * Supplies the bodies of three screens through one composable lambda. Invoke reads kind and casts
 * the seven captured values back to the types that kind's constructor stored, then emits a login
 * form, a registration form or an animated offering area. The two form branches read text, loading
 * and error values from state holders and keep setter and submit lambdas in the composer's
 * remembered slots. They route link taps to the captured callbacks. The offering branch animates
 * on the view model's loading flag and hands the displayed content to OfferingContentLambda.
 */
package app.auth

import actions.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import animation.AnimatedContents
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import buttons.Buttons
import callbacks.Callback0
import callbacks.Callback1
import callbacks.Callback2
import callbacks.Callback3
import com.google.android.gms.internal.measurement.j4_2
import composition.ComposableLambdas
import de.pelnomex.tim.mfc.R
import fields.TextFields
import handlers.RegisterSubmitLambda
import handlers.StateSetterLambda
import handlers.SubmitLambda
import input.KeyboardActions
import input.KeyboardOptions
import androidx.compose.foundation.layout.ColumnScope
import layout.Layouts
import androidx.compose.foundation.layout.PaddingValues
import links.LinkTexts
import material.Texts
import material.Theme
import material.TransitionSpecLambda
import offering.OfferingContentLambda
import runtime.SlotMarkers
import runtime.shouldExecute
import style.TextAlign
import theme.Dimensions
import androidx.compose.ui.Alignment
import layout.align
import layout.weight
import ui.ModifierCompanion
import viewmodels.OfferingViewModel

// Holds one of three screen bodies (login, registration, offering content), selected by kind.
// The captured values change their meaning with kind.
class AuthComposable : Callback3 {
    /**
     * The login constructor sets this to 0, the registration constructor to 1 and the offering
     * constructor to 2. Invoke handles every value other than 0 and 1 like 2.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the login callback for kind 0, the registration submit callback for kind 1 and the
     * OfferingViewModel for kind 2.
     */
    @JvmField
    val mainAction: Any?

    @JvmField
    val firstInput: Any?

    @JvmField
    val errorState: Any?

    @JvmField
    val linkAction: Callback0

    /**
     * Holds the register link callback for kind 0, the password state for kind 1 and the primary
     * handler for kind 2.
     */
    @JvmField
    val trailingValue: Any?

    @JvmField
    val secondInput: Any?

    @JvmField
    val loadingState: Any?

    constructor(
        viewModel: OfferingViewModel,
        enterTransition: EnterTransition,
        exitTransition: ExitTransition,
        linkAction: Callback0,
        primaryHandler: Callback0,
        secondaryHandler: Callback0,
        tertiaryHandler: Callback0,
    ) {
        // In kind 2 the slots named for inputs hold transitions and handlers. Invoke passes the
        // view model, transitions, linkAction and all three handlers to OfferingContentLambda, and
        // the transitions also build the animation spec.
        kind = 2
        mainAction = viewModel
        firstInput = enterTransition
        errorState = exitTransition
        this.linkAction = linkAction
        trailingValue = primaryHandler
        secondInput = secondaryHandler
        loadingState = tertiaryHandler
    }

    /**
     * p1 is the layout scope (ColumnScope in kinds 0 and 1, PaddingValues in kind 2), p2 is the
     * Composer and p3 is the change bit mask. Each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val onLogin = mainAction as Callback2
                val onRegister = trailingValue as Callback0
                val email = firstInput as MutableState<Any?>
                val loading = loadingState as State<Any?>
                val errors: State<Any?> = errorState as MutableState<Any?>
                val password = secondInput as MutableState<Any?>
                val scope = p1 as ColumnScope
                val composerArg = p2 as Composer
                val changedFlags = p3 as Int
                // When neither bit 2 nor bit 4 is set, the caller has not said whether the scope
                // changed, so the composer is asked. For example, p3 = 0 with an unchanged scope
                // gives flags = 2, and a changed scope gives 4.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composerArg as Composer).changed(scope)) 4 else 2)
                } else {
                    changedFlags
                }
                // render is false only when the masked bits equal exactly 18. For example, p3 = 16
                // with an unchanged scope gives flags 18, so render is false and forced is 0.
                // Flags 2 gives 2 & 0x13 = 2, so render is true.
                val render = (flags and 0x13) != 18
                val forced = flags and 1
                val composer = composerArg as Composer
                // When shouldExecute returns false, skipToGroupEnd keeps the previous output of
                // this group, and nothing below runs.
                if (composer.shouldExecute(render, forced)) {
                    val title = j4_2.U(composer, R.string.login_login)
                    val titleStyle = Theme.typography(composer).headline
                    val titleSpacing = Dimensions.current(composer).titleSpacing
                    val modifier = ModifierCompanion.INSTANCE
                    Texts.Text(
                        title, Layouts.paddingSymmetric(modifier, 0.0f, titleSpacing, 1), 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                    )
                    val emailValue = email.value as String
                    // Each rememberedValue and updateRememberedValue pair uses the composer's next
                    // slot in order. The sequence of these calls and of the changed calls must
                    // therefore be the same on every composition, or values are read from the
                    // wrong slots.
                    var emailSetter = composer.rememberedValue()
                    val empty = SlotMarkers.EMPTY
                    // The email setter is created on first composition only and then reused. It
                    // captures the state holder itself, so it never needs rebuilding.
                    if (emailSetter === empty) {
                        emailSetter = StateSetterLambda(email, 21)
                        composer.updateRememberedValue(emailSetter)
                    }
                    TextFields.ReusableTextField(
                        emailValue, emailSetter as Callback1, j4_2.U(composer, R.string.etHint_mail),
                        !(loading.value as Boolean), false, KeyboardOptions(6, 6, 115), null, InputFieldType.EMAIL,
                        errors.value as List<*>, composer, 12779568, 80
                    )
                    val passwordValue = password.value as String
                    val passwordHint = j4_2.U(composer, R.string.etHint_password)
                    val passwordEnabled = !(loading.value as Boolean)
                    val passwordOptions = KeyboardOptions(7, 7, 115)
                    val loginChanged = composer.changed(onLogin)
                    var doneAction = composer.rememberedValue()
                    // The done action captures onLogin. It is rebuilt when a different onLogin
                    // instance arrives, so a stale callback is never invoked.
                    if (loginChanged || doneAction === empty) {
                        val action = ActionLambda(onLogin, email, password, errors, 9)
                        composer.updateRememberedValue(action)
                        doneAction = action
                    }
                    val onDone = doneAction as Callback1
                    // Passing the same action six times means every keyboard action on the
                    // password field triggers the login attempt.
                    val keyboardActions = KeyboardActions(onDone, onDone, onDone, onDone, onDone, onDone)
                    val passwordType = InputFieldType.PASSWORD
                    val passwordErrors = errors.value as List<*>
                    var passwordSetter = composer.rememberedValue()
                    if (passwordSetter === empty) {
                        passwordSetter = StateSetterLambda(password, 22)
                        composer.updateRememberedValue(passwordSetter)
                    }
                    TextFields.ReusableTextField(
                        passwordValue, passwordSetter as Callback1, passwordHint, passwordEnabled, true,
                        passwordOptions, keyboardActions, passwordType, passwordErrors, composer, 12804144, 0
                    )
                    val buttonText = j4_2.U(composer, R.string.login_login)
                    val isLoading = loading.value as Boolean
                    val buttonModifier = Layouts.paddingSides(
                        modifier, 0.0f, Dimensions.current(composer).buttonSpacing, 0.0f, 0.0f, 13
                    )
                    // The value is false if either field is empty. For example, email "a" with an
                    // empty password gives false. A non-String state value would throw
                    // ClassCastException here.
                    val canSubmit = (email.value as String).length > 0 && (password.value as String).length > 0
                    // A second changed call is needed because it compares onLogin against its own
                    // slot, separate from the one used for the done action above.
                    val loginChangedForButton = composer.changed(onLogin)
                    var clickAction = composer.rememberedValue()
                    if (loginChangedForButton || clickAction === empty) {
                        val action = SubmitLambda(onLogin, email, password, errors, 4)
                        composer.updateRememberedValue(action)
                        clickAction = action
                    }
                    Buttons.ReusableButton(
                        buttonText, clickAction as Callback0, buttonModifier, isLoading, canSubmit, 0L, composer, 0, 32
                    )
                    val forgotPasswordText = j4_2.U(composer, R.string.login_forgotPassword_question)
                    // Only the scope's change bits are passed on. For example, flags 18 masked
                    // with 0xe gives 2, telling LinkText the scope is unchanged.
                    val scopeFlags = flags and 0xe
                    LinkTexts.LinkText(scope, forgotPasswordText, linkAction, composer, scopeFlags)
                    // The weighted spacer fills the column's leftover height, so the sign-up
                    // prompt and link below sit at the bottom when there is spare room.
                    Layouts.Spacer(composer, scope.weight(true, 1.0f))
                    Texts.Text(
                        j4_2.U(composer, R.string.noAccountYet), scope.align(modifier, Alignment.CenterHorizontally),
                        0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556
                    )
                    // Tapping this link calls onRegister, which the kind 0 constructor stored in
                    // trailingValue.
                    LinkTexts.LinkText(scope, j4_2.U(composer, R.string.login_register), onRegister, composer, scopeFlags)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val onRegisterSubmit = mainAction as Callback3
                val firstName = firstInput as MutableState<Any?>
                val loading = loadingState as State<Any?>
                val errors = errorState as MutableState<Any?>
                val email = secondInput as MutableState<Any?>
                val password = trailingValue as MutableState<Any?>
                val scope = p1 as ColumnScope
                val composerArg = p2 as Composer
                var flags = p3 as Int
                // This follows the same change-bit rule as the login branch. A p3 lacking both
                // bits 2 and 4 has the scope checked through the composer.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composerArg as Composer).changed(scope)) 4 else 2)
                }
                val render = (flags and 0x13) != 18
                val forced = flags and 1
                val composer = composerArg as Composer
                if (composer.shouldExecute(render, forced)) {
                    val title = j4_2.U(composer, R.string.registration_title)
                    val titleStyle = Theme.typography(composer).headline
                    val titleSpacing = Dimensions.current(composer).titleSpacing
                    val modifier = ModifierCompanion.INSTANCE
                    Texts.Text(
                        title, Layouts.paddingSymmetric(modifier, 0.0f, titleSpacing, 1), 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                    )
                    val firstNameValue = firstName.value as String
                    val firstNameHint = j4_2.U(composer, R.string.register_first_name)
                    val firstNameEnabled = !(loading.value as Boolean)
                    val firstNameType = InputFieldType.FIRST_NAME
                    val firstNameErrors = errors.value as List<*>
                    // The first name field gets its own keyboard options, and none of the three
                    // registration fields receives keyboard actions, since each passes null there.
                    val firstNameOptions = KeyboardOptions(0, 6, 119)
                    var firstNameSetter = composer.rememberedValue()
                    val empty = SlotMarkers.EMPTY
                    if (firstNameSetter === empty) {
                        firstNameSetter = StateSetterLambda(firstName, 24)
                        composer.updateRememberedValue(firstNameSetter)
                    }
                    TextFields.ReusableTextField(
                        firstNameValue, firstNameSetter as Callback1, firstNameHint, firstNameEnabled, false,
                        firstNameOptions, null, firstNameType, firstNameErrors, composer, 12779568, 80
                    )
                    val emailValue = email.value as String
                    var emailSetter = composer.rememberedValue()
                    if (emailSetter === empty) {
                        emailSetter = StateSetterLambda(email, 25)
                        composer.updateRememberedValue(emailSetter)
                    }
                    TextFields.ReusableTextField(
                        emailValue, emailSetter as Callback1, j4_2.U(composer, R.string.etHint_mail),
                        !(loading.value as Boolean), false, KeyboardOptions(6, 6, 115), null, InputFieldType.EMAIL,
                        errors.value as List<*>, composer, 12779568, 80
                    )
                    val passwordValue = password.value as String
                    val passwordHint = j4_2.U(composer, R.string.etHint_password)
                    val passwordEnabled = !(loading.value as Boolean)
                    val passwordOptions = KeyboardOptions(7, 7, 115)
                    val passwordType = InputFieldType.PASSWORD
                    val passwordErrors = errors.value as List<*>
                    var passwordSetter = composer.rememberedValue()
                    if (passwordSetter === empty) {
                        passwordSetter = StateSetterLambda(password, 26)
                        composer.updateRememberedValue(passwordSetter)
                    }
                    TextFields.ReusableTextField(
                        passwordValue, passwordSetter as Callback1, passwordHint, passwordEnabled, true,
                        passwordOptions, null, passwordType, passwordErrors, composer, 12804144, 64
                    )
                    val buttonText = j4_2.U(composer, R.string.login_register)
                    val isLoading = loading.value as Boolean
                    val buttonModifier = Layouts.paddingSides(
                        modifier, 0.0f, Dimensions.current(composer).buttonSpacing, 0.0f, 0.0f, 13
                    )
                    // All three fields must be non-empty. For example, first name "A", email "a"
                    // and password "" give false.
                    val canSubmit = (firstName.value as String).length > 0 && (email.value as String).length > 0 &&
                        (password.value as String).length > 0
                    // The submit lambda captures onRegisterSubmit and all three field states. It
                    // is rebuilt only when the callback instance changes, because the states
                    // themselves stay the same objects.
                    val registerChanged = composer.changed(onRegisterSubmit)
                    var clickAction = composer.rememberedValue()
                    if (registerChanged || clickAction === empty) {
                        val action = RegisterSubmitLambda(onRegisterSubmit, email, password, firstName, errors)
                        composer.updateRememberedValue(action)
                        clickAction = action
                    }
                    Buttons.ReusableButton(
                        buttonText, clickAction as Callback0, buttonModifier, isLoading, canSubmit, 0L, composer, 0, 32
                    )
                    Layouts.Spacer(composer, scope.weight(true, 1.0f))
                    Texts.Text(
                        j4_2.U(composer, R.string.gotAlreadyAnAccount),
                        scope.align(modifier, Alignment.CenterHorizontally), 0L, 0L, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 130556
                    )
                    // In kind 1, linkAction holds the login callback, so this link leads back to
                    // the login screen.
                    LinkTexts.LinkText(scope, j4_2.U(composer, R.string.login_login), linkAction, composer, flags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val viewModel = mainAction as OfferingViewModel
                val enterTransition = firstInput as EnterTransition
                val exitTransition = errorState as ExitTransition
                val primaryHandler = trailingValue as Callback0
                val secondaryHandler = secondInput as Callback0
                val tertiaryHandler = loadingState as Callback0
                val innerPadding = p1 as PaddingValues
                val composerArg = p2 as Composer
                var flags = p3 as Int
                // Here the change bits describe the inner padding instead of a column scope.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composerArg as Composer).changed(innerPadding)) 4 else 2)
                }
                val render = (flags and 0x13) != 18
                val forced = flags and 1
                val composer = composerArg as Composer
                if (composer.shouldExecute(render, forced)) {
                    // The loading flag is the target of the animated switch. A change in
                    // viewModel.loading makes AnimatedContent transition between its loading and
                    // non-loading content.
                    val loading = viewModel.loading.value as Boolean
                    // Using or instead of || makes both changed calls run every time, keeping the
                    // slot sequence fixed even when the first transition has changed.
                    val transitionChanged = composer.changed(enterTransition) or composer.changed(exitTransition)
                    var transitionSpec = composer.rememberedValue()
                    if (transitionChanged || transitionSpec === SlotMarkers.EMPTY) {
                        transitionSpec = TransitionSpecLambda(11, enterTransition, exitTransition)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // The content lambda is wrapped in composableLambda with a constant key, and
                    // it receives all captured handlers, the padding and both transitions.
                    AnimatedContents.AnimatedContent(
                        loading, null, transitionSpec as Callback1, null, "offering loading transition animation", null,
                        ComposableLambdas.composableLambda(
                            -585459395,
                            OfferingContentLambda(
                                linkAction, primaryHandler, viewModel, innerPadding, secondaryHandler,
                                tertiaryHandler, enterTransition, exitTransition
                            ),
                            composer
                        ),
                        composer, 1597440, 42
                    )
                } else {
                    // Skipping leaves the previous animated content in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Kind 0 maps onLogin to mainAction, onForgotPassword to linkAction, onRegister to
     * trailingValue, email to firstInput and password to secondInput. The login branch casts each
     * back from these slots.
     */
    constructor(
        onLogin: Callback2,
        onForgotPassword: Callback0,
        onRegister: Callback0,
        email: MutableState<Any?>,
        loading: MutableState<Any?>,
        errors: MutableState<Any?>,
        password: MutableState<Any?>,
    ) {
        kind = 0
        mainAction = onLogin
        linkAction = onForgotPassword
        trailingValue = onRegister
        firstInput = email
        loadingState = loading
        errorState = errors
        secondInput = password
    }

    /**
     * Kind 1 stores firstName in firstInput, email in secondInput and password in trailingValue.
     * The registration branch reads them back in that mapping, and linkAction holds the login
     * callback.
     */
    constructor(
        onRegister: Callback3,
        onLogin: Callback0,
        firstName: MutableState<Any?>,
        loading: MutableState<Any?>,
        errors: MutableState<Any?>,
        email: MutableState<Any?>,
        password: MutableState<Any?>,
    ) {
        kind = 1
        mainAction = onRegister
        linkAction = onLogin
        firstInput = firstName
        loadingState = loading
        errorState = errors
        secondInput = email
        trailingValue = password
    }
}

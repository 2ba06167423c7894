package handlers

import androidx.compose.runtime.MutableState

/** A text field's onValueChange: the typed text goes into its state. */
class StateSetterLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/**
 * The log-in button: hands the typed email and password to [onLogin] (the screen's
 * onLoginRequested, which validates them and reports errors through its state).
 */
class SubmitLambda(
    @JvmField val onLogin: (Any?, Any?) -> Any?,
    @JvmField val email: MutableState<Any?>,
    @JvmField val password: MutableState<Any?>,
    @JvmField val errors: androidx.compose.runtime.State<Any?>,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = onLogin(email.value, password.value)
}

/** The registration button: hands first name, email and password to [onRegister] (registerUser). */
class RegisterSubmitLambda(
    @JvmField val onRegister: (Any?, Any?, Any?) -> Any?,
    @JvmField val email: MutableState<Any?>,
    @JvmField val password: MutableState<Any?>,
    @JvmField val firstName: MutableState<Any?>,
    @JvmField val errors: androidx.compose.runtime.State<Any?>,
) : () -> Any? {
    override fun invoke(): Any? = onRegister(firstName.value, email.value, password.value)
}

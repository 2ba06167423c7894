package actions

import androidx.compose.runtime.MutableState

/** The password field's keyboard action (Done): logs in like the button, with the typed email and password. */
class ActionLambda(
    @JvmField val onLogin: (Any?, Any?) -> Any?,
    @JvmField val email: MutableState<Any?>,
    @JvmField val password: MutableState<Any?>,
    @JvmField val errors: androidx.compose.runtime.State<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = onLogin(email.value, password.value)
}

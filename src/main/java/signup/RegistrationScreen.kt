package signup

import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-up screen as the sign-up response (DelegatingCallback kind 24) uses it. */
interface RegistrationScreen {
    /** True while the sign-up request runs. */
    val isLoading: MutableStateFlow<Boolean>

    /** Whether the refresh after sign-up goes on to the next screen. */
    fun shouldNavigate(): Boolean
}

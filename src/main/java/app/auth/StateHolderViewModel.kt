package app.auth

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.actions.DelegatingCallback
import app.common.LoginResponseHandler
import app.common.MfcBaseActivity
import app.common.UserCallback
import app.core.AppTaskHandler
import app.data.misc.NavigationHelper
import app.errors.RequestErrorHandler
import app.network2.DrataVioApi
import app.network2.Endpoints
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.purchases.RevenueCatFacade
import app.settings.ui.RequestCallback
import app.util4.CommonUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login
import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.talmeria.common.data.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import signup.RegistrationScreen

/** What the log-in and registration screens show: the fields in error and whether a request runs. */
data class AuthUiState(
    val loading: Boolean = false,
    val fieldErrors: Set<FieldValidationError> = emptySet(),
)

/**
 * The base of Login and Register: checks the typed fields, sends the log-in (or, for Register,
 * the new account) to the server, stores the answered user (LoginResponseHandler) and routes on
 * (NavigationHelper). A failed request clears the typed credentials again (RequestCallback).
 */
abstract class StateHolderViewModel : MfcBaseActivity(), UserCallback, RegistrationScreen {

    abstract fun isRegistration(): Boolean

    override val isLoading: MutableStateFlow<Boolean> get() = loadingState

    override fun shouldNavigate() = true

    @JvmField
    val loadingState = MutableStateFlow(false)

    @JvmField
    val uiState: MutableState<AuthUiState> = mutableStateOf(AuthUiState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request's callbacks report through loadingState (RequestCallback kind 3 clears it
        // when the request fails); the screen shows it through uiState.
        lifecycleScope.launch { loadingState.collect { uiState.value = uiState.value.copy(loading = it) } }
    }

    /** The fields in error, none when all are fine. */
    fun validate(firstName: String?, email: String, password: String?): Set<FieldValidationError> = buildSet {
        if (firstName != null && firstName.isBlank()) add(FieldValidationError.FIRST_NAME)
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) add(FieldValidationError.EMAIL)
        if (password == null || password.length < 6) add(FieldValidationError.PASSWORD)
    }

    fun onLoginRequested(email: String, password: String) {
        sendCredentials(null, email, password, DrataVioApi.resolveUrl(Endpoints.loginUrl))
    }

    fun registerUser(firstName: String, email: String, password: String?) {
        sendCredentials(firstName, email, password, DrataVioApi.resolveUrl(Endpoints.createUserUrl))
    }

    private fun sendCredentials(firstName: String?, email: String, password: String?, url: String) {
        val errors = validate(firstName, email, password)
        uiState.value = uiState.value.copy(fieldErrors = errors)
        if (errors.isNotEmpty()) return
        val user = AppTaskHandler.getInstance().second as User
        user.email = email.trim()
        user.password = com.bumptech.glide.f_2.t(password)
        if (firstName != null) user.privateData.firstname = firstName.trim()
        loadingState.value = true
        UiHelper.logUserState("AppJourney auth request " + (if (isRegistration()) "register" else "login"))
        val request = UserJsonRequest(
            1, User::class.java, url, CommonUtils.createGson().toJson(user),
            { response -> LoginResponseHandler(this, false).handleLoginResponse(response) },
            RequestErrorHandler(RequestCallback(this), url, true),
            HashMap()
        )
        MultiStateHolder.addRequest(request, true)
    }

    /**
     * The server's user is stored: RevenueCat learns who it is, then the app routes on. An email
     * already registered (errorCode 4) goes to the sign-up response, which says so; Register stays.
     */
    override fun onUserLoaded(user: User) {
        loadingState.value = false
        if (user.errorCode == 4) return DelegatingCallback(24, this).onUserLoaded(user)
        RevenueCatFacade.login(object : LogInCallback {
            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = routeOn()
            override fun onError(error: PurchasesError) = routeOn()
        })
    }

    private fun routeOn() {
        NavigationHelper(this, isRegistration()).onRefreshFinished()
    }

    fun onForgetPasswordClicked() {
        startActivity(Intent(this, PasswordResetActivity::class.java))
    }

    fun onSignUpClicked() {
        startActivity(Intent(this, Register::class.java).putExtra("cameFromLogin", true))
    }

    /** Register's link to the log-in screen. */
    fun onLoginRequested() {
        startActivity(Intent(this, Login::class.java))
        finish()
    }

    /**
     * Register's back (the bar and the system back): Register.routeAfterLogin, i.e. on to the
     * onboarding when the questionnaire is complete, else to Login.
     */
    fun regOnBackPressClicked() {
        if (this is Register) Register.routeAfterLogin(this) else finish()
    }
}

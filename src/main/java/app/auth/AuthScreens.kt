package app.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import de.pelnomex.tim.mfc.R

/*
 * The account screens' Compose bodies (LoginScreenContent, RegisterScreenContent and
 * PasswordResetScreenContent call them): a bar with the way out and the form. The log-in and
 * registration forms are AuthComposable's (kinds 0 and 1); the typed values live here, and the
 * activity's uiState hands in whether a request runs and which fields the last check rejected.
 */

/** The typed values of a form and the state the activity reports into them. */
private class FormState(uiState: AuthUiState) {
    val firstName: MutableState<Any?> = mutableStateOf("")
    val email: MutableState<Any?> = mutableStateOf("")
    val password: MutableState<Any?> = mutableStateOf("")
    val loading: MutableState<Any?> = mutableStateOf(uiState.loading)
    val errors: MutableState<Any?> = mutableStateOf(uiState.fieldErrors.toList())

    fun update(uiState: AuthUiState) {
        loading.value = uiState.loading
        errors.value = uiState.fieldErrors.toList()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AuthScaffold(title: String, backIsClose: Boolean, onBack: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(if (backIsClose) Icons.Filled.Close else Icons.Filled.ArrowBack, stringResource(R.string.action_close))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp, vertical = 16.dp), content = content)
    }
}

/** Log in: email and password (AuthComposable kind 0), "Forgot your password?", "Sign up"; the bar closes the screen. */
@Composable
fun LoginScreen(
    onClose: () -> Any?,
    onLogin: (Any?, Any?) -> Any?,
    onForgotPassword: () -> Any?,
    onSignUp: () -> Any?,
    uiState: MutableState<AuthUiState>,
) {
    val form = remember { FormState(uiState.value) }
    form.update(uiState.value)
    val body = remember(onLogin, onForgotPassword, onSignUp) {
        AuthComposable(onLogin, onForgotPassword, onSignUp, form.email, form.loading, form.errors, form.password)
    }
    AuthScaffold("", true, { onClose() }) { body(this, currentComposer, 0) }
}

/** Sign up: first name, email and password (AuthComposable kind 1) and the link to log in; back leaves the registration. */
@Composable
fun RegisterScreen(
    onBack: () -> Any?,
    onSubmit: (Any?, Any?, Any?) -> Any?,
    onLogin: () -> Any?,
    uiState: MutableState<AuthUiState>,
) {
    val form = remember { FormState(uiState.value) }
    form.update(uiState.value)
    val body = remember(onSubmit, onLogin) {
        AuthComposable(onSubmit, onLogin, form.firstName, form.loading, form.errors, form.email, form.password)
    }
    AuthScaffold("", false, { onBack() }) { body(this, currentComposer, 0) }
}

/** Reset password: the email to send the link to and the reset button; the bar closes the screen. */
@Composable
fun PasswordResetScreen(onClose: () -> Any?, onReset: (Any?) -> Any?, uiState: MutableState<AuthUiState>) {
    var email by rememberSaveable { mutableStateOf("") }
    val state = uiState.value
    val error = FieldValidationError.EMAIL.takeIf { it in state.fieldErrors }
    AuthScaffold(stringResource(R.string.reset_password_title), true, { onClose() }) {
        Text(stringResource(R.string.reset_password_subtitle), style = MaterialTheme.typography.bodyLarge)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !state.loading,
            label = { Text(stringResource(R.string.etHint_mail)) },
            isError = error != null,
            supportingText = error?.let { { Text(stringResource(it.errorText)) } },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        Button(
            onClick = { onReset(email) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = email.isNotEmpty() && !state.loading,
        ) {
            if (state.loading) CircularProgressIndicator() else Text(stringResource(R.string.action_reset))
        }
    }
}

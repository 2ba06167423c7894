package fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.auth.InputFieldType
import compose.withComposer

/** The text field of the log-in and registration forms. */
object TextFields {
    /**
     * A full-width outlined field with [hint] as its label; a password field hides its text. When
     * [errors] holds the validation error of its [type], the field is marked and shows that error's
     * text below it. Typing hands each new text to [onValueChange].
     */
    fun ReusableTextField(
        value: String, onValueChange: (Any?) -> Any?, hint: String, enabled: Boolean, isPassword: Boolean,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions?, type: InputFieldType, errors: List<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val error = type.error.takeIf { it in errors }
        withComposer(composer) {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                label = { Text(hint) },
                isError = error != null,
                supportingText = error?.let { { Text(stringResource(it.errorText)) } },
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = true,
            )
        }
    }
}

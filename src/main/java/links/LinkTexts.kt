package links

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.withComposer

/** The text links of the log-in and registration forms ("Forgot password?", "Register", "Log in"). */
object LinkTexts {
    /** A text button centred in the form's column. */
    fun LinkText(scope: ColumnScope, text: String, onClick: () -> Any?, composer: Composer, changed: Int) {
        withComposer(composer) {
            with(scope) {
                TextButton(onClick = { onClick() }, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text(text) }
            }
        }
    }
}

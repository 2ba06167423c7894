package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.withComposer

/** The submit button of the log-in and registration forms. */
object Buttons {
    /**
     * A full-width button with [text]; while [isLoading] it shows a progress indicator instead and
     * can't be pressed, and it can't be pressed either while not [enabled] (a field is empty).
     */
    fun ReusableButton(
        text: String, onClick: () -> Any?, modifier: Modifier, isLoading: Boolean, enabled: Boolean, color: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        withComposer(composer) {
            Button(onClick = { onClick() }, modifier = modifier.fillMaxWidth(), enabled = enabled && !isLoading) {
                if (isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(text)
            }
        }
    }
}

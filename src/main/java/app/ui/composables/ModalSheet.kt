package app.ui.composables

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/**
 * A modal sheet (sheetContainer) in the app's dark theme, which its contents are drawn for: the
 * follow-along session's volume sheet takes its light texts from the theme.
 */
@Composable
fun ModalSheet(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    AppTheme { sheetContainer(onDismiss, content = content) }
}

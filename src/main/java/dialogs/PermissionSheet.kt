/*
 * Lays out a centered, full-width column with a title, an explanatory text and two choices; the
 * composable holds no state of its own and hands each choice to the caller's callback.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.PrimaryButton
import app.ui.theme.spacing
import de.pelnomex.tim.mfc.R

/**
 * The body of the notification-permission sheet: why the app asks, an allow button
 * ([onConfirm]) and a "not now" button ([onDismiss]). The sheet has no other way to close.
 */
@Composable
fun NotificationPermissionContent(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(spacing().large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.notification_permission_title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        // The vertical medium padding sets this text apart from the title above and the buttons
        // below.
        Text(
            stringResource(R.string.notification_permission_text),
            modifier = Modifier.padding(vertical = spacing().medium),
            textAlign = TextAlign.Center
        )
        // The full-width primary button is the allow choice; a tap calls onConfirm directly.
        PrimaryButton(stringResource(R.string.notification_permission_allow), onConfirm, Modifier.fillMaxWidth())
        // The plain text button keeps its own width and is centered by the column's alignment.
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.notification_permission_not_now)) }
    }
}

package app.ui.composables

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/**
 * A yes/no question: [title], an optional [content] text, the button that keeps things as they are
 * ([positiveLabel], or tapping outside: [onDismiss]) and the one that goes ahead ([negativeLabel]:
 * [onConfirm]), as the training screen's end, remove and discard questions use it.
 */
@Composable
fun ConfirmationDialog(
    title: AnnotatedString,
    content: String? = null,
    positiveLabel: String,
    negativeLabel: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = content?.let { { Text(it) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(negativeLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(positiveLabel) } },
    )
}

/** A dialog title from a string resource. */
@Composable
fun ConfirmationTitle(@StringRes id: Int): AnnotatedString = AnnotatedString(stringResource(id))

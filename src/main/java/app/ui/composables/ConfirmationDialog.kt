package app.ui.composables

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/**
 * A question with two answers: the positive label keeps things as they are (dismisses), the
 * negative label does the step asked about (onConfirm: finish, remove, discard).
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
        confirmButton = { TextButton(onClick = onDismiss) { Text(positiveLabel) } },
        dismissButton = { TextButton(onClick = onConfirm) { Text(negativeLabel) } },
    )
}

/** A dialog title from a string resource. */
@Composable
fun ConfirmationTitle(@StringRes titleRes: Int): AnnotatedString = AnnotatedString(stringResource(titleRes))

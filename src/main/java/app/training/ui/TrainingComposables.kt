@file:JvmName("TrainingComposablesKt")
@file:JvmMultifileClass

package app.training.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The training tab's main button: its label follows the step in controlState (start, continue,
 * back to the training, finish the week ...); HIDDEN shows nothing. The training screen passes the
 * running day's seconds, shown beside the label.
 */
@Composable
fun ControlLayout(
    controlState: MutableState<TrainingButtonType>,
    disabled: Boolean,
    modifier: Modifier,
    elapsedSeconds: Int? = null,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) {
    val step = controlState.value
    if (step == TrainingButtonType.HIDDEN) return
    Button(onClick = onClick, enabled = !disabled, modifier = modifier.padding(contentPadding)) {
        val text = stringResource(step.textRes)
        Text(if (elapsedSeconds == null) text else "%s  %d:%02d".format(text, elapsedSeconds / 60, elapsedSeconds % 60))
    }
}

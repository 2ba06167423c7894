package app.exercise.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import compose.withComposer
import de.pelnomex.tim.mfc.R

/**
 * The rows of the workout options card: pause (or resume), exit, settings and finish, divided by
 * lines. Each row first closes the options (onDismiss), then tells the listener; finish calls
 * onFinish. While the workout runs (enabled) the first row pauses it, otherwise it resumes it.
 */
@Composable
fun TrainingOptionItems(
    enabled: Boolean,
    onDismiss: () -> Unit,
    listener: TrainingScreenListener,
    onFinish: () -> Unit
) = Column {
    if (enabled) {
        ActionButton(R.drawable.ic_pause_presentation, stringResource(R.string.workout_options_pause),
            onClick = { onDismiss(); listener.onNext() })
    } else {
        ActionButton(R.drawable.ic_play_outline, stringResource(R.string.workout_options_resume),
            onClick = { onDismiss(); listener.onMenu() })
    }
    DividerLine()
    ActionButton(R.drawable.ic_keyboard_backspace, stringResource(R.string.workout_options_exit),
        onClick = { onDismiss(); listener.onDiscard() })
    DividerLine()
    ActionButton(R.drawable.ic_settings_outlined, stringResource(R.string.workout_options_settings),
        enabled = true, onClick = { onDismiss(); listener.onFinish() })
    DividerLine()
    ActionButton(R.drawable.ic_flag_check, stringResource(R.string.workout_options_finish),
        onClick = { onDismiss(); onFinish() })
}

/** The discard row, in red: closes the options, then calls onDiscard. */
@Composable
fun DiscardTrainingItem(onDismiss: () -> Unit, onDiscard: () -> Unit) {
    ActionButton(R.drawable.ic_close_nut, stringResource(R.string.discard),
        color = colorResource(R.color.colorRed), onClick = { onDismiss(); onDiscard() })
}

/** TrainingScreen for decompiled callers that pass the composer themselves. */
fun TrainingScreen(
    enabled: Boolean,
    onDismiss: () -> Unit,
    listener: TrainingScreenListener,
    finishTrainingRequested: () -> Unit,
    discardTrainingRequested: () -> Unit,
    composer: Composer,
    changed: Int
) {
    withComposer(composer) { TrainingScreen(enabled, onDismiss, listener, finishTrainingRequested, discardTrainingRequested) }
}

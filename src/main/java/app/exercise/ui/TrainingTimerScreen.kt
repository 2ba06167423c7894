/*
 * Draws a training screen's top bar as one row: a navigation icon, the elapsed training time, a
 * rest timer button and, outside active training, a settings button. The view model's status picks
 * the navigation icon, the source and colour of the elapsed time, and whether settings appears.
 * The timer button keeps its own PauseTimerState. A launched effect seeds that state from the
 * exercise cache, then updates it from a subscription until cancelled. Tapping the button opens a
 * dialog for that exercise's rest timer.
 */
package app.exercise.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.training.ui.ActionItem
import app.training.TrainingState
import app.training2.PauseTimerState
import ui.animation.ThemeAccessor
import app.ui.theme.ColorPalette
import app.util.AppState
import de.pelnomex.tim.mfc.R

/**
 * Shared by the timer and settings action items so both have the same height.
 */
val bottomBarHeight = 38.dp

@Composable
fun showTimerButton(
        viewModel: TrainingViewModel,
        exerciseId: Int
            ) {
    // May be null or not a FragmentActivity, in which case tapping the timer does nothing.
    val activity = LocalActivity.current
    // With no current run this composable returns early and draws no timer button at all.
    val runID = viewModel.currentRun ?: return
    // Starts as not paused with zero times, so the button shows a formatted zero until the effect
    // seeds the real values.
    val timerState = remember {
        mutableStateOf(PauseTimerState(false, 0, 0))
    }

    // The timer effect is skipped in previews
    if (!LocalInspectionMode.current) {
        // Keyed on exerciseId and runID, so a new exercise or run cancels the running effect and
        // starts a fresh one that writes into the same timerState.
        LaunchedEffect(exerciseId, runID) {
            ShowTimerEffect(exerciseId, runID, timerState)
        }
    }
    // A paused timer shows pausedTime and any other shows runningTime; the same paused flag
    // highlights the button.
    val time = AppState.formatSeconds(if (timerState.value.isPaused) timerState.value.pausedTime else timerState.value.runningTime)

    ActionItem(
            iconRes = R.drawable.ic_timer,
            text = time,
            onClick = {
                TimerClickAction(exerciseId, activity, runID)
            },
            modifier = Modifier.height(bottomBarHeight),
            buttonHighlight = timerState.value.isPaused
                    )
}

@Composable
fun showSettingsButton(
        onSettingsClicked: () -> Unit
                              ) {
    ActionItem(
            iconRes = R.drawable.ic_settings_outlined,
            text = null,
            onClick = onSettingsClicked,
            modifier = Modifier.height(bottomBarHeight)
              )
}

@Composable
fun showElapsedTime(viewModel: TrainingViewModel) {
    // While running, the live progress value is used; otherwise the selected state's tracked time,
    // or 0 when nothing is selected.
    val elapsedSeconds = if (viewModel.status == TrainingState.RUNNING) {
        viewModel.progressState.value.elapsedSeconds
    } else {
        (viewModel.selectedState.value?.getTrackedTrainingTime() ?: 0)
    }
    val formattedTime = AppState.formatElapsedTime(LocalContext.current, elapsedSeconds, false)
    Text(
            text = formattedTime,
            color = if (viewModel.status == TrainingState.RUNNING) ColorPalette.active else ColorPalette.inactive,
            style = MaterialTheme.typography.titleLarge
        )
}

@Composable
fun showNavigationIcon (viewModel: TrainingViewModel, onNavigationClicked: () -> Unit)  {
    // RUNNING or PAUSED shows the menu icon; any other status shows the back arrow. The icon has
    // no content description.
    val icon: ImageVector = if (viewModel.status == TrainingState.RUNNING || viewModel.status == TrainingState.PAUSED) {
        Icons.Filled.Menu
    } else {
        Icons.AutoMirrored.Rounded.KeyboardArrowLeft
    }

    IconButton(
            onClick = onNavigationClicked,

            modifier = Modifier
                    .padding(horizontal = ThemeAccessor.current.spacing)
                    .size(ThemeAccessor.current.buttonPadding),

            content = {
                    Icon(
                            imageVector = icon,
                            contentDescription = null
                              )
              }
                     )
}

@Composable
fun TrainingScreen(
        viewModel:TrainingViewModel,
        exerciseId: Int,
        onNavigationClicked: () -> Unit,
        onSettingsClicked: () -> Unit
                  ) {
    // The status bar's top inset is added on top of the vertical spacing, so the row sits below
    // the status bar.
    Row(
            modifier = Modifier
                    .padding(
                            horizontal = ThemeAccessor.current.padding,
                            vertical = ThemeAccessor.current.spacing
                                 )
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
            horizontalArrangement = Arrangement.spacedBy(ThemeAccessor.current.spacing),
            verticalAlignment = Alignment.CenterVertically
          ) {
        showNavigationIcon(viewModel, onNavigationClicked)
        showElapsedTime(viewModel)
        // The weighted spacer takes the free width and pushes the timer and settings buttons to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        showTimerButton(viewModel, exerciseId)
        // Settings appears in exactly the statuses that show the back arrow rather than the menu
        // icon.
        if (viewModel.status != TrainingState.RUNNING && viewModel.status != TrainingState.PAUSED) {
            showSettingsButton(onSettingsClicked)
        }
    }
}

/** The training screen's top bar (navigation, elapsed time, rest timer, settings). */
@Composable
fun TrainingHeader(
        viewModel: TrainingViewModel,
        exerciseId: Int,
        onNavigationClicked: () -> Unit,
        onSettingsClicked: () -> Unit
                  ) = TrainingScreen(viewModel, exerciseId, onNavigationClicked, onSettingsClicked)

/**
 * Keeps timerState on the rest timer of the exercise at index exerciseId of the running day: its
 * state now, then every change, until the effect is cancelled.
 */
suspend fun ShowTimerEffect(exerciseId: Int, runID: app.headers.TrainingDayIdentifier, timerState: androidx.compose.runtime.MutableState<PauseTimerState>) {
    // The same identifier is the key for both the cache lookup and the subscription.
    val id = runID.toExerciseIdentifier(exerciseId)
    val timer = app.training2.TrainingRepository.getExerciseCache().getTimer(id)
    // Seeding before subscribing shows the current values even if no change ever arrives; the
    // paused flag is true when countDown is set.
    timerState.value = PauseTimerState(timer.countDown != null, timer.remaining, timer.avgRest)
    val holder = app.training2.TrainingRepository.syncer.pauseTimerHolder as app.util3.MultiTypeHolder
    // A fresh object as owner lets unsubscribeOwner remove only this effect's subscription.
    val owner = Any()
    holder.subscribeWithCallback(owner, id) { state ->
        if (state is PauseTimerState) timerState.value = state
        Unit
    }
    try {
        // Suspends until the effect is cancelled by a key change or by leaving composition; the
        // finally block then unsubscribes, so old callbacks stop writing into timerState.
        kotlinx.coroutines.awaitCancellation()
    } finally {
        holder.unsubscribeOwner(owner)
    }
}

/** Opens the rest timer dialog of the exercise at index exerciseId of the running day. */
fun TimerClickAction(exerciseId: Int, activity: android.app.Activity?, runID: app.headers.TrainingDayIdentifier) {
    // A null activity, or one that is not a FragmentActivity, makes the tap return silently.
    val fragmentActivity = activity as? androidx.fragment.app.FragmentActivity ?: return
    val dialog = app.training.PauseEditFragment()
    // The full exercise identifier, not the bare index, is stored under the key exerciseId.
    dialog.arguments = android.os.Bundle().apply { putSerializable("exerciseId", runID.toExerciseIdentifier(exerciseId)) }
    dialog.show(fragmentActivity.supportFragmentManager, "pauseEdit")
}

package app.training3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.headers.TrainingDayIdentifier
import app.training.TrainingDayTitles
import app.training2.TrainingRepository
import app.ui.actions.AppColors
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import kotlinx.coroutines.delay
import sh.calvin.reorderable.ReorderableScope

/** The day screen's callbacks: the fragment showing the day (TrainingDayFragment). */
typealias TrainingSessionRef = app.training.TrainingScreen

/** One item of a reorderable column; the drag handle comes from the enclosing ReorderableScope. */
@Composable
fun ReorderableScope.ReorderableItem(content: @Composable ReorderableScope.() -> Unit) {
    content()
}

/** Saves the day with its exercises in the order they were dragged into. */
fun TrainingDayIdentifier.onExercisesReordered(day: TrainingDay, exercises: List<Exercise>) {
    day.exerciseList = ArrayList(exercises)
    TrainingRepository.saveDay(this, day)
}

/** The day's name as the screen's title. */
@Composable
fun TrainingDayTitle(trainingWeek: TrainingWeek, trainingDay: TrainingDay) {
    val resources = LocalContext.current.resources
    Text(TrainingDayTitles.titleOf(trainingDay, resources), style = MaterialTheme.typography.h6, color = AppColors.textPrimary)
}

/** Badges of a deload or re-entry week; a tap explains them. */
@Composable
fun DayHeaderCard(trainingWeek: TrainingWeek, trainingDay: TrainingDay, trainingSessionRef: TrainingSessionRef) {
    Row {
        if (trainingWeek.isDeload == true) {
            Text(
                stringResource(R.string.deload_shorthand),
                modifier = Modifier.clickable { trainingSessionRef.onDeloadInfoClicked() }.padding(4.dp),
                color = AppColors.accent,
            )
        }
        if (trainingWeek.isReentry) {
            Text(
                stringResource(R.string.reentry_shorthand),
                modifier = Modifier.clickable { trainingSessionRef.onReentryInfoClicked() }.padding(4.dp),
                color = AppColors.accent,
            )
        }
    }
}

/** How many exercises the day holds and its expected minutes. */
@Composable
fun TrainingDayInfo(trainingDay: TrainingDay) {
    Text(
        stringResource(R.string.training_day_exercise_count, trainingDay.exerciseList.size, trainingDay.dayTime / 60),
        style = MaterialTheme.typography.body2,
        color = AppColors.textSecondary,
    )
}

/**
 * The training time of the day in seconds: the tracked time, plus the time since the last start
 * while the day runs.
 */
fun elapsedSeconds(trainingDay: TrainingDay, now: Long): Int {
    val start = trainingDay.lastStartDate
    val running = start != null && trainingDay.finishDate == null
    return trainingDay.trackedTrainingTime + if (running) ((now - start!!.time) / 1000L).toInt().coerceAtLeast(0) else 0
}

/** The training time as h:mm:ss, ticking each second while the day runs. */
@Composable
fun TrainingTimer(trainingDay: TrainingDay, timerState: MutableIntState, trainingSessionRef: TrainingSessionRef) {
    LaunchedEffect(trainingDay) {
        while (true) {
            timerState.intValue = elapsedSeconds(trainingDay, System.currentTimeMillis())
            if (!ExerciseHelper.isInProgress(trainingDay)) break
            delay(1000L)
        }
    }
    val seconds = timerState.intValue
    if (seconds > 0) {
        Text(
            "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
            style = MaterialTheme.typography.subtitle1,
            color = AppColors.textPrimary,
        )
    }
}

/** Opens the summary of a started day. */
@Composable
fun OpenSummaryButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(stringResource(R.string.summaryTitle))
    }
}

/** Adds an exercise to a day that has not started yet. */
@Composable
fun AddExerciseButton(label: Int, onClick: () -> Unit, exerciseCount: Int) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(stringResource(label))
    }
}

/** The exercise card's menu button and its menu (info, stats, swap, remove). */
@Composable
fun ExerciseControls(
    index: Int,
    modifier: Modifier,
    trainingSessionRef: TrainingSessionRef,
    isStackPart: Boolean,
    isReorderMode: Boolean,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            DropdownItemContent(index, trainingSessionRef as TrainingDayView, isReorderMode, expanded).invoke(this)
        }
    }
}

/** The menu rows of one exercise; each runs ExerciseMenuAction of its kind. */
@Composable
fun ColumnScope.ExerciseMenuItems(position: Int, view: TrainingDayView, editable: Boolean, dismiss: () -> Unit) {
    val labels = listOf(R.string.training_menu_exercise_info, R.string.training_stats_title, R.string.training_exercise_swap_title, R.string.action_remove)
    labels.forEachIndexed { kind, label ->
        DropdownMenuItem(onClick = ExerciseMenuAction(dismiss, view, position, kind)) {
            Text(stringResource(label))
        }
    }
}

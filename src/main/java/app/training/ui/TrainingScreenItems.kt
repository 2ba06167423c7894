@file:JvmName("TrainingComposablesKt")
@file:JvmMultifileClass

package app.training.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.ExerciseCatalogs
import app.exercise.ui.TrainingViewModel
import app.ui.theme.AppColors
import de.pelnomex.tim.pelnomex.mfc_act.helpers.catalogEntry

/** A button of the training screen's top bar: an icon and an optional text, accented when highlighted. */
@Composable
fun ActionItem(
    @DrawableRes iconRes: Int,
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonHighlight: Boolean = false,
) {
    val color = if (buttonHighlight) AppColors.accent else AppColors.textPrimary
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = text, tint = color, modifier = Modifier.size(20.dp))
        if (text != null) {
            Text(text, color = color, modifier = Modifier.padding(start = 4.dp))
        }
    }
}

/**
 * One page of the training screen: the exercise at [page] with its sets (goal reps x weight, and
 * what was logged). onScroll(index, animated) moves the pager (not needed by this page itself).
 */
@Composable
fun ExerciseChart(viewModel: TrainingViewModel, page: Int, onScroll: (Int, Boolean) -> Unit) =
    ExerciseChart(viewModel, page, Modifier)

/** The exercise page as RouterComposableLambda kind 6 calls it (with its modifier). */
@Composable
fun ExerciseChart(viewModel: TrainingViewModel, page: Int, modifier: Modifier) {
    val exercise = viewModel.getExercise(page) ?: return
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(ExerciseCatalogs.exerciseTitleDefault(exercise.catalogEntry), style = MaterialTheme.typography.titleMedium)
        exercise.trainingSetList.forEachIndexed { index, set ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("${index + 1}")
                Text("${set.goalReps} × ${set.goalWeight}")
                if (set.actualReps > 0) {
                    Text("${set.actualReps} × ${set.actualWeight}", color = AppColors.colorSuccess)
                }
            }
        }
    }
}

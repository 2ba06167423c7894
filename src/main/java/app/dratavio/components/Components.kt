package app.dratavio.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dratavio.ExerciseDetails
import app.teldavo.ExerciseData

/** An exercise of the workout detail's list (thumbnail, name, kind, seconds); a tap calls [onClick]. */
@Composable
fun ExerciseRow(exercise: ExerciseData, modifier: Modifier, onClick: () -> Unit) =
    ExerciseDetails(exercise, modifier, onClick)

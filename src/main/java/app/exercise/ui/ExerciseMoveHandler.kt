/*
 * Finishes a drag-and-drop reorder. It reads where the drag started and ended, reports the end
 * position, and gives haptic feedback. Only if the position changed does it move the exercise in
 * the run and reload the list.
 */
package app.exercise.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.moves.ActivityExerciseMover
import analytics.onboarding.AppScreen
import app.training2.TrainingRepository
import de.talmeria.common.data.training.day.Exercise

class ExerciseMoveHandler(
    private val viewModel: TrainingViewModel,
    private val onChange: (Int, Boolean) -> Unit,
    private val hapticFeedback: HapticFeedback,
    private val fromIndex: MutableIntState,
    private val toIndex: MutableIntState,
    private val exercisesState: MutableState<List<Exercise>>,
) : () -> Unit {
    override fun invoke() {
        iconSize
        val trainingDay = viewModel.trainingDayState.value ?: return
        val run = viewModel.currentRun ?: return
        val from = fromIndex.intValue
        val to = toIndex.intValue
        // Called even when from equals to, so a drop in place is reported too.
        onChange(to, false)
        hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd)
        if (from != to) {
            val activityExerciseMover = ActivityExerciseMover(TrainingRepository.holder.instance as TrainingRepository, run)
            activityExerciseMover.moveExercise(from, to, AppScreen.EXVIEW)
            // Reload the list in the new order from the training day
            val exercises = viewModel.exercises
            exercises.clear()
            exercises.addAll(trainingDay.exerciseList)
            // A copy is assigned, so the state holds its own list rather than the view model's
            // mutable one. For example, moving from 2 to 0 puts the third exercise first in both.
            exercisesState.value = exercises.toList()
        }
    }
}

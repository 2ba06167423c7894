package app.training.ui

import app.exercise.ui.TrainingViewModel
import app.training2.TrainingRepository
import de.talmeria.common.data.training.TrainingDay

/**
 * The training screen's session values and steps (kind picks the value): kind 2 is the screen's
 * state (the training's status, recomputed when it changes: TrainingViewModel.uiState).
 * removeExercise takes the selected exercise out of the running day and saves the day.
 */
class TrainingSessionProvider(@JvmField val viewModel: TrainingViewModel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> viewModel.status
        else -> viewModel.currentRun
    }

    fun removeExercise() {
        val run = viewModel.currentRun ?: return
        val day = viewModel.trainingDay.value as TrainingDay? ?: return
        val index = viewModel.selectedIndex.intValue
        if (index !in 0 until day.exerciseList.size) return
        day.exerciseList.removeAt(index)
        TrainingRepository.saveDay(run, day)
    }
}

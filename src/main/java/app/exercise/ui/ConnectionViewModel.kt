package app.exercise.ui

import app.training.DayStateResolver
import app.training2.TrainingProgress
import app.training2.TrainingRepository
import de.talmeria.common.data.training.TrainingDay

/**
 * The training screen's plan observers: kind 0 hears the shown day saved (its exercises and
 * state are taken over), any other kind hears a change anywhere in the plan (the week is read
 * again; the training timer's tick sets the elapsed time).
 */
class ConnectionViewModel(private val viewModel: TrainingViewModel, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(key: Any?, value: Any?): Any? {
        val run = viewModel.currentRun ?: return Unit
        when (kind) {
            0 -> {
                val day = value as? TrainingDay ?: return Unit
                viewModel.trainingDayState.value = day
                viewModel.exercises.clear()
                viewModel.exercises.addAll(day.exerciseList)
                viewModel.statusState.value = DayStateResolver.resolveState(day, viewModel.proState.value == true)
            }
            // The training timer's tick (TimerUpdate) is the elapsed time the screen shows.
            else -> if (value is TrainingProgress) viewModel.progressState.value = value
                else viewModel.trainingWeekState.value = TrainingRepository.getTrainData().trainingPlan[run.week]
        }
        return Unit
    }
}

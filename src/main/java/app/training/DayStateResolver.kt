/*
 * Picks a training day's state, and the first matching check wins. Any day outside the current
 * week is PREVIOUS_WEEK regardless of progress. After that the order is running, finished, paused
 * when some time was tracked, and otherwise not started.
 */
package app.training

import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

object DayStateResolver {

    fun resolveState(trainingDay: TrainingDay, isCurrentWeek: Boolean): TrainingState {
        return when {
            !isCurrentWeek -> TrainingState.PREVIOUS_WEEK
            ExerciseHelper.isRunning(trainingDay) -> TrainingState.RUNNING
            ExerciseHelper.isFinished(trainingDay) -> TrainingState.FINISHED
            trainingDay.trackedTrainingTime > 0 -> TrainingState.PAUSED
            else -> TrainingState.NOT_STARTED
        }
    }
}

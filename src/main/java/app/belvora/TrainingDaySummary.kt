package app.belvora

import app.headers.TrainingDayIdentifier
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

class TrainingDaySummary(
    val identifier: TrainingDayIdentifier,
    val trainingDay: TrainingDay,
) : DurationProvider {

    /** The day under the name the calendar's rows read. */
    val day: TrainingDay get() = trainingDay

    // Sum of weight * reps over all sets that count
    override fun getVolume(): Double {
        // Sets that fail isSetDone add 0. For example, two done sets of weight 50 and 10 reps give
        // 1000.0.
        return trainingDay.exerciseList.sumOf {
            it.trainingSetList.sumOf { set ->
                if (ExerciseHelper.isSetDone(set))
                    set.actualWeight.toDouble() * set.actualReps
                else
                    0.0
            }
        }
    }

    /**
     * A day with no finishDate reports 0 instead of null.
     */
    override fun getStartTime(): Long =
        trainingDay.finishDate?.time ?: 0

    override fun getDuration(): Int =
        trainingDay.trackedTrainingTime
}

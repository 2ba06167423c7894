package plan

import de.talmeria.common.data.training.TrainingDay
import java.util.Date

/** The plan the training timer runs on: the day trained at a date. */
interface TrainingPlan {
    fun getTrainingDay(date: Date): TrainingDay?
}

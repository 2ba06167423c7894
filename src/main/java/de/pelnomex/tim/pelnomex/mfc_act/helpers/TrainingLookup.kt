package de.pelnomex.tim.pelnomex.mfc_act.helpers

import app.headers.TrainingDayIdentifier
import de.talmeria.common.data.user.TrainData

/** Finds the day of the plan that is in progress. */
object TrainingLookup {
    @JvmStatic
    fun findDay(trainData: TrainData): TrainingDayIdentifier? = ExerciseHelper.findCurrentDay(trainData)
}

package app.sets

import de.talmeria.common.data.training.day.Exercise

/** Set counts of an exercise for the training events. */
object ExerciseSets {
    /** The sets the plan gives the exercise. */
    @JvmStatic
    fun getPlannedSets(exercise: Exercise): Int = exercise.trainingSetList.size

    /** The sets ticked off during the training. */
    @JvmStatic
    fun getFinishedSets(exercise: Exercise): Int = exercise.trainingSetList.count { de.pelnomex.tim.pelnomex.mfc_act.helpers.isCompleted(it) }
}

package stats

import de.talmeria.common.data.training.day.Exercise

/**
 * Set counts of an exercise: planned (all its sets) and completed (logged).
 */
object ExerciseSets {
    @JvmStatic
    fun plannedSetCount(ex: Exercise): Int = ex.trainingSetList?.size ?: 0

    @JvmStatic
    fun completedSetCount(ex: Exercise): Int = ex.trainingSetList?.count { de.pelnomex.tim.pelnomex.mfc_act.helpers.isCompleted(it) } ?: 0

    @JvmStatic
    fun getPlannedSets(ex: Exercise): Int = plannedSetCount(ex)

    @JvmStatic
    fun getFinishedSets(ex: Exercise): Int = completedSetCount(ex)
}

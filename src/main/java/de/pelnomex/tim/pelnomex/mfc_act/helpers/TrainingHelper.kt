package de.pelnomex.tim.pelnomex.mfc_act.helpers

import de.talmeria.common.data.training.TrainingDay
import stats.ExerciseSets

/**
 * Per-day figures for selectors over a plan.
 */
object TrainingHelper {
    /** The sets logged on the day. */
    @JvmStatic
    fun dayMetric(day: TrainingDay): Int = day.exerciseList.sumOf { ExerciseSets.completedSetCount(it) }
}

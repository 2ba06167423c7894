package app.training

import de.talmeria.common.data.training.day.Exercise
import stats.ExerciseSets

/** Set counts of an exercise under the names the day screen's card summary uses. */
object ScopeFactory {
    @JvmStatic
    fun completedSetCount(exercise: Exercise): Int = ExerciseSets.completedSetCount(exercise)

    @JvmStatic
    fun plannedSetCount(exercise: Exercise): Int = ExerciseSets.plannedSetCount(exercise)
}

/*
 * Collects on each call the entries for the stats fragment's exercise, either by scanning the
 * user's training plan or by reusing the fragment's stored pairs. The list is cast unchecked, so a
 * wrong T only fails where its elements are read.
 */
package app.calmevia

import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

// Type 0 yields (week, exercise) pairs of the fragment's exercise, any other type only the exercises of those pairs
class ExerciseListProvider<T>(private val exerciseStatsFragment: ExerciseStatsFragment, private val type: Int) : () -> List<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<T> = when (type) {
        0 -> buildList<Pair<TrainingWeek, Exercise>> {
            for (weeks in exerciseStatsFragment.user.trainData.trainingPlan)
                for (day in weeks.trainingDayList)
                    for (exercise in day.exerciseList)
                        // Keeps only entries of this catalog exercise that ExerciseHelper counts
                        // as tracked, in plan order.
                        if (exercise.exerciseCatalogID == exerciseStatsFragment.exerciseId && ExerciseHelper.isTrackedExercise(exercise))
                            add(Pair(weeks, exercise))
        }
        else -> exerciseStatsFragment.weekExercisePairs.value.map { it.second }
    } as List<T>
}

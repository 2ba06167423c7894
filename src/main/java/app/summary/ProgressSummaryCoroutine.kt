/*
 * Builds the summary for the selected days. For each distinct exercise, it compares the best
 * estimated max on those days with a baseline. The baseline comes from the rest of the current
 * week or, failing that, from the nearest earlier non-deload week. An exercise is flagged as a
 * record when its load beats every completed estimate on the other days of this week and on all
 * earlier weeks. The sorted results and the per-type values are stored on the receiver, then
 * packed with titles, week flags and computeWeeks() into a SummaryResult.
 */
package app.summary

import app.headers.ProgressionCalculator
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

suspend fun TrainingProgressBase.summarize(): SummaryResult {
    val currentIndex = weekIndex
    val exerciseIds = getDays().flatMap {it.exerciseList}.map {it.exerciseCatalogID}.distinct()

    // The keys keep first-seen exercise order. A value is null when no entry for that exercise is
    // completed.
    val currentLoads = exerciseIds.associateWith { TrainingProgressBase.maxLoad(it, getDays()) }
    // Walks backward from the week before the current one and skips deload weeks. It returns the
    // first load found, or null when currentIndex is 0 or no earlier week has a completed entry.
    fun previousWeekLoad(id: Int): Float? {
        var i = currentIndex - 1

        while (i >= 0) {
            val week: TrainingWeek = user.trainData.trainingPlan[i]
            if (!week.isDeload) {
                val load = TrainingProgressBase.maxLoad(id, week.trainingDayList)
                if (load != null) {
                    return load
                }
            }

            --i
        }

        return null
    }

    val previousLoads: MutableMap<Int, Float?> = LinkedHashMap<Int, Float?>()

    for (id in currentLoads.keys) {
        // In a deload week, the other days are not used as a baseline, so only earlier weeks
        // count.
        val lastLoad = if (currentWeek().isDeload) null else (TrainingProgressBase.maxLoad(id, otherDays))
        val previousLoad: Float? = lastLoad ?: ((previousWeekLoad(id)))
        previousLoads.put(id, previousLoad)
    }

    val progressList = ArrayList<ExerciseProgress>()

    for (id in currentLoads.keys) {
        val lastWeek = previousLoads[id]
        val currentLoad = currentLoads[id] ?: 0f
        // For example, a current load of 110 against 100 gives 0.1. A missing or zero baseline
        // gives 0.
        val change = if (lastWeek != null && lastWeek != 0f) currentLoad / lastWeek - 1.0f else 0f
        var maxMax = 0f

        // This list is rebuilt for every exercise. It holds the current week's other days plus all
        // days of every earlier week, including deload weeks.
        val earlierDays = (otherDays
                + (currentIndex - 1 downTo 0).flatMap {user.trainData.trainingPlan[it].trainingDayList})

        for (element in earlierDays) {
            for (exercise in element.exerciseList) {
                if (exercise.exerciseCatalogID == id && ExerciseHelper.isCompleted(exercise)) {
                    val estimate = ProgressionCalculator.estimateExerciseMax(exercise)
                    if (estimate > maxMax) {
                        maxMax = estimate
                    }
                }
            }
        }

        // maxMax starts at 0, so an exercise with no earlier completed entry counts as a record
        // whenever its current load is positive.
        progressList.add(ExerciseProgress(currentLoad, change, id, currentLoad > maxMax))
    }

    results = progressList.sortedWith(ProgressComparator())
    progressMap = getProgressTypes().associateWith { it.getValue(this) }
    return SummaryResult(
            getDayTitle(),
            getWeekLabel(),
            progressMap,
            results,
            currentWeek().isDeload,
            currentWeek().isReentry(),
            computeWeeks()
    )
}

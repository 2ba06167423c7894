/*
 * Holds the shared state for a progress summary over one week of a user's training plan.
 * Subclasses decide which days are selected and which summary items apply. The lazy properties
 * derive the selected days, the remaining days of the week and the finished days through
 * LazyDayQuery on first access. summarize() reads these and writes progressMap and results back.
 */
package app.summary

import android.content.Context
import android.content.res.Resources
import app.headers.ProgressionCalculator
import app.network3.DelegatingWrapper
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

abstract class TrainingProgressBase(
        val context: Context,
        val dataSource: DelegatingWrapper,
        val user: User,
        val weekIndex: Int) {

    var progressMap: Map<SummaryItemType, Any?> = emptyMap()
    var results: List<ExerciseProgress> = emptyList()

    val resources: Resources = context.resources
    /**
     * Lazy evaluation keeps getSelectedDays() from running during base construction, before
     * subclass fields such as WeekProgress.day are set.
     */
    internal val days by lazy {LazyDayQuery(this, 0)() as List<TrainingDay>}
    internal val otherDays by lazy {LazyDayQuery(this, 1)() as List<TrainingDay>}
    internal val finishedDays by lazy {LazyDayQuery(this, 2)() as List<TrainingDay>}
    /**
     * This is a Lazy object, not a delegated property, so callers read .value to get the count.
     */
    internal val finishedCount = lazy {(LazyDayQuery(this, 3)()) as Int}

    companion object {
        /**
         * Returns the highest estimated max among completed entries of the exercise. It returns
         * null, not 0, when there are none; for example, estimates of 80 and 95 give 95.
         */
        fun maxLoad(id: Int, trainingDays: List<TrainingDay>): Float? = trainingDays
                .flatMap { it.exerciseList }
                .filter { it.exerciseCatalogID == id && ExerciseHelper.isCompleted(it) }
                .takeIf { it.isNotEmpty() }?.maxOf { ProgressionCalculator.estimateExerciseMax(it) }
    }

    /**
     * weekIndex must lie within the plan, or this throws.
     */
    fun currentWeek(): TrainingWeek = user.trainData.trainingPlan[weekIndex]

    fun getDays(): List<TrainingDay> = days

    fun getFinishedDays(): List<TrainingDay> = finishedDays

    abstract fun getSelectedDays(): List<TrainingDay>

    abstract fun getProgressTypes(): List<SummaryItemType>

    abstract suspend fun computeWeeks(): Int?

    abstract fun getWeekLabel(): String?

    abstract fun getDayTitle(): String

    abstract fun countFinishedDays(): Int
}

/*
 * Narrows the progress summary to one day of a week: the selection is that single day, and the
 * summary items are a fixed list. computeWeeks runs a progress query twice at the day's finish
 * date, or now if there is none, and returns the second count only when the two differ.
 * countFinishedDays adds three things: the finished days of earlier weeks, the finished days of
 * this week up to this day's finish time, and a count from a local database query.
 */
package app.summary

import android.content.Context
import app.dratavio.DrataVioQueries
import app.ralbetix.DrataVioRepository2
import app.health.util.HealthUtils
import app.network3.DelegatingWrapper
import app.query.ProgressQuery
import app.stats.ProgressRequest
import app.summary.SummaryItemType.*
import com.google.android.gms.internal.measurement.d4_2
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import java.util.Date

class WeekProgress(context: Context, dataSource: DelegatingWrapper, user: User, weekIndex: Int, dayIndex: Int) 
   : TrainingProgressBase(context, dataSource, user, weekIndex) {
    /**
     * This runs during construction, so dayIndex must be valid for the current week or
     * construction throws.
     */
    private val day: TrainingDay = currentWeek().trainingDayList[dayIndex]
    private val progressTypes: List<SummaryItemType> = listOf(
            LAST_DATE, COUNT, DURATION, SETS, VOLUME, KCAL
    )

    override fun getSelectedDays(): List<TrainingDay> = listOf(day)

    override fun getProgressTypes(): List<SummaryItemType> = progressTypes

    override suspend fun computeWeeks(): Int? {
        val first = ProgressRequest(ProgressQuery(context, day.finishDate?:Date(), false)).execute()
        val second = ProgressRequest(ProgressQuery(context, day.finishDate?:Date(), true)).execute()
        // For example, counts of 3 and 4 return 4, while equal counts return null.
        return if (first.count != second.count) second.count else null
    }

    override fun getWeekLabel(): String = resources.getString(R.string.training_week_index, weekIndex + 1)

    override fun getDayTitle(): String = d4_2.t(day, resources)

    override fun countFinishedDays(): Int {
        val trainingPlan = user.trainData.trainingPlan

        var previousWeeksCount = 0
        // subList excludes the current week, and a weekIndex of 0 gives an empty range.
        for (element in trainingPlan.subList(0, weekIndex)) {
            val finishedInWeek = element.trainingDayList.count { ExerciseHelper.isFinished(it) }
            previousWeeksCount += finishedInWeek
        }

        // Finished days of the current week up to this day's finish time
        val finishedThisWeek = currentWeek().trainingDayList.count {
            // When this day has no finish date, the bound is 0, so only finished days stamped at
            // or before the epoch are counted.
            ExerciseHelper.isFinished(it) && it.finishDate.time <= (this.day.finishDate?.time ?: 0L)
        }
        val finishedDaysCount = previousWeeksCount + finishedThisWeek

        // The repository is created on first use and stored in the shared instance for later
        // calls.
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }

        val rep = DrataVioRepository2.instance!!
        val dao = rep.database.getSectionDao()
        // mended: an unfinished day (the day screen's Summary once started) has no finish date; as above, 0
        val finishTime = this.day.finishDate?.time ?: 0L

        // The query result is read as a Number and converted to Int before the day counts are
        // added to it.
        return (HealthUtils.performBlocking(
                dao.database, true, false, DrataVioQueries(2, finishTime)
        ) as Number).toInt() + finishedDaysCount
    }
}

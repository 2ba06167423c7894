/*
 * Summarises one week of the training plan: the selected days are that week's days, and five
 * figures appear in a fixed order. The week count and week label are null for this view.
 */
package app.summary

import android.content.Context
import app.ralbetix.DrataVioRepository2
import app.network3.DelegatingWrapper
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

class WeekSummaryItem(context: Context, dataSource: DelegatingWrapper, user: User, weekIndex: Int) : TrainingProgressBase(context, dataSource, user, weekIndex) {
    override fun getSelectedDays(): List<TrainingDay> {
        return currentWeek().getTrainingDayList()
    }

    override fun getProgressTypes(): List<SummaryItemType> {
        return listOf(SummaryItemType.TRAININGS, SummaryItemType.DURATION, SummaryItemType.SETS, SummaryItemType.VOLUME, SummaryItemType.KCAL)
    }

    override suspend fun computeWeeks(): Int? {
        return null
    }

    override fun getWeekLabel(): String? {
        return null
    }

    override fun getDayTitle(): String {
        // weekIndex is zero-based, so index 0 shows as week 1.
        return resources.getString(R.string.training_week_index, this.weekIndex + 1)
    }

    override fun countFinishedDays(): Int {
        // subList(0, weekIndex) keeps only the weeks before this one, so weekIndex 2 counts
        // completed days in weeks 0 and 1; it throws if weekIndex exceeds the plan size.
        val finishedFromPlan = user.getTrainData().getTrainingPlan().subList(0, this.weekIndex).sumBy {
                week -> week.getTrainingDayList().count { day -> ExerciseHelper.isDayCompleted(day) }
        }
        // The earlier weeks' total, finishedCount and the repository's own count are added
        // together, e.g. 5 + 2 + 3 gives 10.
        return finishedFromPlan + this.finishedCount.value + DrataVioRepository2.getInstance(context).countFinishedDays()
    }
}

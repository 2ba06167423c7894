/*
 * Asks the user to confirm ending the newest training week, which it reads from the User held by
 * AppTaskHandler. onCreate sets weekId to the last plan index and logs the start event. getMessage
 * and isYesHighlighted count unfinished exercises to add a warning or to highlight the positive
 * button. dismissAndNotify opens a sheet for each started but unfinished day, then hands on to the
 * parent and logs the completion events.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import analytics.onboarding.AppScreen
import analytics.onboarding.MixpanelHelpers
import app.core.AppTaskHandler
import app.headers.TrainingDayIdentifier
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import training.PageItem
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct

class WeekCompletionSheet : ConfirmDialogFragment() {
    var weekId = 0

    override fun getTitle(): String = getString(R.string.trainingWeekEndFull)

    override fun getMessage(): SpannedString {
        val messageBuilder = SpannableStringBuilder()
        val trainingWeek = (AppTaskHandler.getInstance().second as User).ggetLastTW()
        val unfinished = ExerciseHelper.countUnfinished(trainingWeek)
        messageBuilder.append(getString(R.string.weekCompletionText))
        // With two unfinished exercises the message is the base text, a blank line, the plural
        // text for 2, a blank line and the confirmation question; with none only the base text
        // remains.
        if (unfinished > 0) {
            messageBuilder.append("\n\n")
            messageBuilder.append(
                resources.getQuantityString(
                    R.plurals.weekCompletionNotFinished,
                    unfinished,
                    unfinished
                )
            )
            messageBuilder.append("\n\n")
            messageBuilder.append(getString(R.string.weekCompletionConfirmation))
        }
        return SpannedString(messageBuilder)
    }

    override fun isYesHighlighted(): Boolean {
        val trainingWeek = (AppTaskHandler.getInstance().second as User).ggetLastTW()
        return ExerciseHelper.countUnfinished(trainingWeek) == 0
    }

    override val negativeText: String
        get() = getString(R.string.action_cancel)

    override val positiveText: String
        get() = getString(R.string.weekCompletionActionYes)

    override fun onConfirm() {
        dismissNow()
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.GEN_NEWWEEK_CA, "weekID", weekId)
    }

    override fun dismissAndNotify() {
        val trainingWeek = (AppTaskHandler.getInstance().second as User).ggetLastTW()

        // dayId is the day's index in trainingDayList and, together with weekId, identifies the
        // day. A day counts as open when it has a start date but no finish date.
        for ((dayId, trainingDay) in trainingWeek.trainingDayList.withIndex()) {
            if (trainingDay.lastStartDate != null && trainingDay.finishDate == null) {
                PageItem.showBottomSheet(
                    this.requireActivity() as CoreAct,
                    TrainingDayIdentifier(weekId, dayId),
                    AppScreen.COMPLETE_TRAINING_WEEK_BOTTOM_SHEET,
                    true
                )
            }
        }

        super.dismissAndNotify()
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.GEN_NEWWEEK_CO, "weekID", weekId)

        val user = AppTaskHandler.getInstance().second as User
        // The week is read again after super.dismissAndNotify, so the tracked flag reflects the
        // state left by the parent's handling.
        val trainingWeekCopy = user.ggetLastTW()
        val allExercisesCompleted = ExerciseHelper.countUnfinished(trainingWeekCopy) == 0

        MixpanelHelpers.trackEvent(
            "open_finish_training_week",
            hashMapOf("training_week_is_complete" to allExercisesCompleted)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index of the last week in the plan: a plan of 5 weeks gives weekId 4.
        weekId = (AppTaskHandler.getInstance().second as User).trainData.trainingPlan.size - 1
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.GEN_NEWWEEK_ST, "weekID", weekId)
    }

}

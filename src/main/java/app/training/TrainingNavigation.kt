package app.training

import analytics.onboarding.AppScreen
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.feedback.FeedbackDialogFragment
import app.headers.TrainingDayIdentifier
import app.summary.DayWeekType
import app.training2.TrainingRepository
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.pelnomex.tim.pelnomex.services.TrainingService

/**
 * Finishing a training day (the logging screen, the notification's finish action, the week's
 * completion sheet): the training service stops, the day gets its finish date and is saved
 * (TaskDispatcher.finishTrainingDay), and the day's summary opens as just finished. From the
 * week's completion (fromWeekCompletion) the summary is left out: the next week follows.
 */
object TrainingNavigation {
    @JvmStatic
    fun finishTraining(activity: CoreAct, day: TrainingDayIdentifier, screen: AppScreen, fromWeekCompletion: Boolean) {
        Log.d("TrainingNavigation", "finish training $day from ${screen.name}")
        if (TrainingService.running) {
            TrainingService.running = false
            activity.stopService(Intent(activity, TrainingService::class.java))
        }
        TrainingRepository.dataStore.finishTrainingDay(day)
        if (!fromWeekCompletion) {
            val summary = FeedbackDialogFragment()
            summary.arguments = Bundle().apply {
                putString("type", DayWeekType.DAY.id)
                putInt("week", day.week)
                putInt("day", day.day)
                putBoolean("justFinished", true)
            }
            summary.show(activity.supportFragmentManager, "daySummaryFrag")
        }
    }

    /** A day started but not finished when the week is completed: it is finished first. */
    @JvmStatic
    fun showBottomSheet(activity: CoreAct, day: TrainingDayIdentifier, screen: AppScreen, fromWeekCompletion: Boolean) =
        finishTraining(activity, day, screen, fromWeekCompletion)
}

/** The same under the name CoreAct and the week's completion sheet use. */
typealias PageItem = TrainingNavigation

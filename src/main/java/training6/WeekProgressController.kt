/*
 * Runs the loading screen shown while a training week is still being calculated. The constructor
 * adds a clickable ComposeView showing ProgressContent to the given parent. It also fixes an
 * expected and a maximum end time from the calculation start and reason stored in default shared
 * preferences. Each updateProgress call, made by the fragment on start and resume, moves
 * progressState and messageState toward those end times. Once the week at weekIndex is available,
 * it instead sets full progress, stops the timer and posts a LoadingFinishedAdapter after one
 * second.
 */
package training6

import android.content.SharedPreferences
import android.os.Handler
import android.preference.PreferenceManager
import android.view.ViewGroup

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView

import app.core.AppTaskHandler
import analytics.json.FeatureTag
import analytics.json.PrefKey
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPlanReason
import format.StringFormatter

import java.util.Timer
import java.util.concurrent.TimeUnit

class WeekProgressController(
    parent: ViewGroup,
    val fragment: TrainingMainFragment,
    val weekIndex: Int,
) {
    /**
     * Fraction of the bar: at most 0.98 while calculating, 1 once the week is available.
     */
    val progressState: MutableFloatState = mutableFloatStateOf(0F)
    /**
     * Whole minutes left, never below 0; 0 once the week is available.
     */
    val messageState: MutableIntState = mutableIntStateOf(0)
    val handler: Handler
    var timer: Timer
    val preferences: SharedPreferences
    val estimatedMillis: Long
    /**
     * Both ends are fixed at construction from the non-panic and panic estimates; a later change
     * of start or reason in preferences does not move them.
     */
    val expectedEndMillis: Long
    val maxEndMillis: Long

    // The content lambda is made in a function: the Compose compiler cannot hoist a lambda that
    // captures a local of an init block (it crashes on it).
    private fun setProgressContent(loadingscreenView: ComposeView) {
        val progressContent = ProgressContent(this, 0)
        loadingscreenView.setContent { progressContent.Content() }
    }

    init {
        val loadingscreenView = ComposeView(parent.context)
        setProgressContent(loadingscreenView)

        this.handler = Handler()
        this.timer = Timer()

        loadingscreenView.isClickable = true
        parent.addView(loadingscreenView)
        this.preferences = PreferenceManager.getDefaultSharedPreferences(parent.context)

        // Without a stored calculation start, the first-week reason is used
        if (getStartMillis() == -1L) {
            TrainingPlanReason.setCalcReason(parent.context, TrainingPlanReason.FIRST_WEEK)
        }

        this.estimatedMillis = estimateDurationMillis(false)

        this.expectedEndMillis = getStartMillis() + estimateDurationMillis(false)
        this.maxEndMillis = getStartMillis() + estimateDurationMillis(true)
    }

    fun getStartMillis(): Long {
        return this.preferences.getLong(PrefKey.KEY_TP_CALC_START.label, -1L)
    }

    fun getCalcReason(): TrainingPlanReason {
        return TrainingPlanReason.getReasonById(
            this.preferences.getString(
                PrefKey.KEY_TP_CALC_REASON.label,
                ""
            )
        )
            ?: TrainingPlanReason.FIRST_WEEK
    }

    fun estimateDurationMillis(isPanic: Boolean): Long {
        val estimation =
        // Next-week calculations get a short estimate unless the last deload was exactly three weeks ago
            if (getCalcReason() == TrainingPlanReason.NEXT_WEEK && getCalcReason() == TrainingPlanReason.NEXT_WEEK) {
                // indexOfLast gives -1 when no week is a deload. Example: weekIndex 7 with the
                // last deload at 4 gives 3 and uses the reason's table; any other gap returns
                // early with 30,000 ms, or 60,000 ms in panic mode, skipping the training-day
                // lookup.
                val lastDeload = (AppTaskHandler.getInstance().appUser as User).trainData.trainingPlan.indexOfLast { it.isDeload }
                val numberOfWeeksSinceLastDeload = weekIndex - lastDeload
                StringFormatter.logValue(numberOfWeeksSinceLastDeload, "Weeks after Deload: ", progressLabel)
                if (lastDeload == -1 || numberOfWeeksSinceLastDeload != 3) {
                    val minutes = if (isPanic) 1.0 else 0.5
                    return (minutes * TimeUnit.MINUTES.toMillis(1L)).toLong()
                }

                if (isPanic) {
                    getCalcReason().estimation98
                } else {
                    getCalcReason().estimation80
                }
            } else {
                if (isPanic) {
                    getCalcReason().estimation98
                } else {
                    getCalcReason().estimation80
                }
            }
        // Outside 1..6 training days the estimate for 3 days is used
        val availableTrainingdays = (AppTaskHandler.getInstance().appUser as User).trainData.availableTrainingdays
        // E.g. 0 or 7 available days fall back to 3.
        val prefTrainingDays = if (availableTrainingdays in 1..6) availableTrainingdays.toInt() else 3

        // The table entry is in minutes; an entry of 2.0 gives 120,000 ms.
        return (estimation[prefTrainingDays] * TimeUnit.MINUTES.toMillis(1L)).toLong()
    }

    fun getProgressPercent(): Double {
        val now = System.currentTimeMillis()
        // Example: start 0, expected end 60,000, maximum end 120,000: at 30,000 ms this gives 45,
        // at 90,000 ms it gives 95, and past the maximum end it exceeds 100.
        return (if (now < expectedEndMillis) {
            (90 * ((now - getStartMillis()) / (1.0 * (expectedEndMillis - getStartMillis()))))
        } else {
            // the last 10 percent run from the expected end to the maximum end
            90 + (((now - expectedEndMillis) / (1.0 * (maxEndMillis - expectedEndMillis))) * 10)
        })
    }

    fun updateProgress() {
        val realWeekIsAvailable = ((AppTaskHandler.getInstance().appUser as User).trainData.trainingPlan[weekIndex]!!).isAvailable
        if (realWeekIsAvailable) {
            progressState.floatValue = 1.0f

            messageState.intValue = 0
            timer.cancel()

            handler.postDelayed(
                LoadingFinishedAdapter(fragment, 1),
                1000L
            );
            return
        }
        // Capped at 98 percent so the bar is never full before the week is available.
        progressState.floatValue = (getProgressPercent().coerceAtMost(98.0) / 100).toFloat()

        val now = System.currentTimeMillis()

        // Below 90 percent the finish is taken as the start plus estimatedMillis divided by 0.9,
        // where the 90 percent scale would reach 100; e.g. estimate 60,000, start 0 and now 30,000
        // give 36,666 ms.
        val millisToFinish: Long = if (getProgressPercent() < 90.0) {
            (estimatedMillis * 1.1111111111111112 + getStartMillis() - now).toLong()
        } else {
            maxEndMillis - now
        }

        // Integer division rounds down, so 36,666 ms shows as 0 minutes; times already past give
        // negative values, raised to 0.
        messageState.intValue = (millisToFinish / TimeUnit.MINUTES.toMillis(1L)).toInt().coerceAtLeast(
            0
        )
    }

    companion object {
        val progressLabel = FeatureTag.TD_PROGRESS.label
    }
}

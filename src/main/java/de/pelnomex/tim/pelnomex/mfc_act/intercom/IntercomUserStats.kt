package de.pelnomex.tim.pelnomex.mfc_act.intercom

import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import reporting.ErrorReporter

/**
 * Receives Intercom status callbacks and builds per-user stats maps.
 */
class IntercomUserStats(private val user: User) : IntercomStatusCallback {

    /** The form MacroSaveListener and MixpanelHelpers build (kind 1: the user's stats). */
    constructor(kind: Int, user: User) : this(user)

    override fun onSuccess() { }


    fun getCurrentDayId(): Int = user.accountdata.getDayIDFromDate(user.testValues.date)


    fun getNutritionStats(): Map<String, Any> {
        // Day ids 0 to the current day inclusive; days past the end of the list count as
        // untracked.
        val daysWithMeals = (0..getCurrentDayId()).count {
            user.miscData.macroDateList.getOrNull(it)?.macros?.isEmpty() == false
        }

        // With no plan adaptions the week is 1.
        return mapOf(
            "nutrition_week" to user.accountdata.nutPlanAdaptions.size + 1,
            "tracked_days_macros" to daysWithMeals,
            "tracked_days_macros_percentage" to daysWithMeals / (getCurrentDayId() + 1).coerceAtLeast(1).toFloat()
        )
    }


    /**
     * Returns a formatted string representing the start and end dates of a week,
     * based on the provided [dayId].
     *
     * The start date is determined by the day ID of the first day of the week,
     * and the end date is calculated as the last day of the week.
     *
     * The resulting string is formatted as "dd.MM.-dd.MM.YYYY",
     * where:
     *   - "dd" is the day of the month,
     *   - "MM" is the month,
     *   - "YYYY" is the 4-digit year.
     */
    fun formatWeekRange(dayId: Int): String {
        val week = (dayId + 7 - app.util.AppUtils.getPeriodLength(0)) / 7
        val start = app.util.AppUtils.getDayIdForPeriod(week)
        val end = app.util.AppUtils.getLastDayIndexOfPeriod(week)
        // Day-id dates are converted to a local date in the device time zone.
        val startDate = user.accountdata.getDateFromDayID(start).toInstant()
            .atZone(ZoneId.systemDefault()).toLocalDate()
        val endDate = user.accountdata.getDateFromDayID(end).toInstant()
            .atZone(ZoneId.systemDefault()).toLocalDate()
        // Only the end date carries the year, so a range that spans a year change shows just the
        // later year.
        return "${startDate.format(DateTimeFormatter.ofPattern("dd.MM."))}-${
            endDate.format(
                DateTimeFormatter.ofPattern("dd.MM.")
            )
        }${endDate.format(DateTimeFormatter.ofPattern("yyyy"))}"
    }

    fun getStepsStats(): Map<String, Any> {
        val daysWithTracking = (0..getCurrentDayId()).count {
            user.miscData.cardioDateList.getOrNull(it)?.act?.isEmpty() == false
        }

        return mapOf(
            "tracked_days_steps" to daysWithTracking,
            "tracked_days_steps_percentage" to daysWithTracking / (getCurrentDayId() + 1).coerceAtLeast(1).toFloat()
        )
    }

    override fun onFailure(error: IntercomError) {
        // Code 3002 is neither logged nor reported.
        if (error.errorCode == 3002) return

        val errorMessage =
            "Intercom error: ${error.errorCode}${error.errorMessage}" +
                    "user ${user.email}" +
                    "userId ${user.id}" +
                    "preUserUUID ${user.preUserUUID}"
        UiHelper.logUserState(errorMessage)
        ErrorReporter.getInstance().report(RuntimeException(errorMessage))
    }
}

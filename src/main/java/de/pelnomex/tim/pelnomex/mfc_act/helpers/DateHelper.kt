package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.text.format.DateFormat
import app.core.AppTaskHandler
import app.network2.ServerConfig
import de.talmeria.common.data.User
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

//REFACTOR move to MFCCore??
object DateHelper {
    // Base date for app
    val baseDate: Date

    /**
     * The date is parsed with Locale.US so the digits read the same on every device, and it is
     * read as midnight in ServerConfig.zone, the zone the day counts below use.
     */
    init {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        formatter.timeZone = java.util.TimeZone.getTimeZone(ServerConfig.zone)
        baseDate = formatter.parse("2000-01-01")
            ?: // this should never happen, unless we change the format of baseDate.
            throw IllegalStateException("Could not parse base date")
    }

    /**
     * Calculates the number of weeks between the first login date and the given [date].
     *
     * The calculation is done by determining the start of the week from the first login date and then
     * computing the number of weeks between the two dates.
     *
     * @param date The date to calculate the number of weeks since the first login.
     * @return The number of weeks between the first login date and the given [date].
     */
    fun weeksSinceFirstLogin(date: Date): Int {
        // The week start follows the device locale's first day of the week, so the same dates can
        // give different counts under different locales.
        val firstLoginWeekStart = this.firstLoginWeekStart()

        val dateInLoggedInTimezone = date.toInstant().atZone(ServerConfig.zone).toLocalDate()

        // Integer division truncates toward zero. For example, 6 days gives 0, 13 days gives 1 and
        // 14 days gives 2. A date up to 6 days before the week start also gives 0.
        return (firstLoginWeekStart.until(dateInLoggedInTimezone, ChronoUnit.DAYS) / 7).toInt()
    }

    /**
     * Returns the date with day, month and year in the best numeric pattern for the default locale.
     *
     * @param date date to be formatted
     * @return formatted date according to the locale's best pattern for "ddMMyyyy"
     */
    fun formatNumericDate(date: Date): String = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"), date).toString()

    /**
     * Returns the first day of the week of the user's first login.
     *
     * The method returns the [LocalDate] instance representing the first day of the week in which the first login lies.
     * It first gets the current user from [AppTaskHandler.getInstance().second] and extracts its [Accountdata] object from it.
     *
     * The method first checks whether the "firstLogin" field of the [Accountdata] object is set to null.
     * If so, it returns the current date.
     *
     * Otherwise, it converts the "firstLogin" date to a [ZonedDateTime] instance in the server's timezone,
     * and extracts the corresponding [LocalDate] instance. It then determines the start of the week using the default
     * week fields based on the user's locale.
     *
     * @return The [LocalDate] instance representing the first day of the week of the first login.
     */
    fun firstLoginWeekStart(): java.time.LocalDate {
        // This throws ClassCastException if the second value is not a User.
        val accountdata = (AppTaskHandler.getInstance().second as User).accountdata

        // Without a first login the week start is today, not the start of the current week.
        val firstLogin = accountdata.firstLogin ?: return java.time.LocalDate.now()

        val firstLoginDateInLoggedInTimezone = firstLogin.toInstant().atZone(ServerConfig.zone).toLocalDate()

        val weekFields = WeekFields.of(Locale.getDefault())

        val firstDayOfWeek = weekFields.firstDayOfWeek

        // previousOrSame keeps the date when it already is the first day of the week. With a
        // Monday locale, a Wednesday login maps to the Monday two days earlier.
        return firstLoginDateInLoggedInTimezone.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
    }

    /**
     * Calculates the number of days between the given [date] and the base date (2000-01-01).
     *
     * The method first creates [LocalDate] instances for the given [date] (in the specified time zone)
     * and for the base date (in the specified time zone).
     * Then it calculates the number of days between the two dates using [ChronoUnit.DAYS].
     *
     * @return The number of days between the given [date] and the base date.
     */
    fun daysSinceBaseDate(date: Date): Float {
        val timeZone = ServerConfig.zone

        val date = date.toInstant().atZone(timeZone).toLocalDate()

        // Both dates are converted in the same zone, so the result counts whole calendar days. For
        // example, 2000-01-02 gives 1.0 and 1999-12-31 gives -1.0.
        val extractBaseDate = baseDate.toInstant().atZone(timeZone).toLocalDate()

        return extractBaseDate.until(date, ChronoUnit.DAYS).toFloat()
    }

    /**
     * The number of calendar weeks between the base date's week and the week of [date] (weeks start
     * on the device locale's first day), as the x of the weekly chart points.
     */
    fun weeksSinceBaseDate(date: Date): Float {
        val timeZone = ServerConfig.zone
        val firstDay = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val dateWeek = date.toInstant().atZone(timeZone).toLocalDate().with(TemporalAdjusters.previousOrSame(firstDay))
        val baseWeek = baseDate.toInstant().atZone(timeZone).toLocalDate().with(TemporalAdjusters.previousOrSame(firstDay))
        return (baseWeek.until(dateWeek, ChronoUnit.DAYS) / 7).toFloat()
    }
}

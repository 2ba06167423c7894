/*
 * Computes statistics for one YearMonth: the shared weight formatter, the user's test date, the
 * number of qualifying weeks and the month's sessions with their summed duration and load. Every
 * value is worked out once, at construction, from the current user and the given provider.
 */
package app.belvora

import android.content.Context

import math.MathUtils

import com.google.android.gms.internal.measurement.h5_2
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition

import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit

import app.core.AppTaskHandler

import app.network2.ServerConfig

import java.time.YearMonth

import units.UnitSelection as UnitSettings

import app.network3.DelegatingWrapper

import app.glue.MixedHandler

class MonthSummary(provider: MixedHandler, context: Context, month: YearMonth, calendarMonth: CalendarMonth?) {
    /**
     * The formatter is shared through DelegatingWrapper.cachedInstance and is built on first use
     * with the user's units, falling back to kilo and centimeter when they are unset.
     */
    val formatter: DelegatingWrapper = DelegatingWrapper.cachedInstance ?: run {
        val user = AppTaskHandler.getInstance().second as User
        val units = UnitSettings(
            user.miscData.weightUnit ?: WeightUnit.KILO,
            user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
        )
        val created = DelegatingWrapper(4, units)
        DelegatingWrapper.cachedInstance = created
        created
    }
    val testDate = (AppTaskHandler.getInstance().second as User).testValues.date.toInstant().atZone(ServerConfig.zone).toLocalDate()
    /**
     * Counts weeks that have at least four days inside this month and whose first day is before
     * the test date; when no CalendarMonth is given, the count is 4.
     */
    val qualifyingWeeks = calendarMonth?.weekDays?.count {
        (it.count { day -> day.position == DayPosition.MonthDate } >= 4) && it.first().date.isBefore(testDate)
    } ?: 4
    val sessions: MutableList<DurationProvider> = run {
        // The range runs from the start of this month to the start of the next, in epoch millis.
        val start = MathUtils.toEpochMillis(h5_2.b(month))
        val end = MathUtils.toEpochMillis(h5_2.b(month.plusMonths(1)))
        provider.buildTrainingDaySummaries(start..end)
    }
    val totalDuration: Long = sessions.fold(0) { acc, session -> acc + session.getDuration() }.toLong()
    /**
     * SessionItem always reports a volume of 0.0, so those entries add to the duration but not to
     * the load.
     */
    val totalLoad: Double = sessions.fold(0.0) { acc, session -> acc + session.getVolume() }
}

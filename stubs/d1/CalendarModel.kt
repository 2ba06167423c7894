// Stand-ins for library-internal classes of Compose Material 3 (the date picker's calendar model,
// made-up names); only the members ChangeTrackingCollector (kind 0) names.
package d1

import java.time.LocalDate
import java.time.ZoneOffset

interface d0_2

open class f0_2 : d0_2 {
    /** The month that holds the date; its e is the month's first day at UTC midnight in millis. */
    open fun e(date: LocalDate): CalendarMonth =
        CalendarMonth(date.withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
}

class CalendarMonth(@JvmField val e: Long)

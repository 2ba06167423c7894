// Stand-in for a library-internal class of the kizitonwose calendar view (the month adapter's range
// settings) under the made-up name app.ui.dispatch.DispatchLambda kind 10 names.
package calendarview

import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarConfig(
    @JvmField val startMonth: YearMonth,
    @JvmField val firstDayOfWeek: DayOfWeek,
    @JvmField val outDateStyle: OutDateStyle,
)

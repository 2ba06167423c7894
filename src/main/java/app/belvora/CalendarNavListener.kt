package app.belvora

import android.view.View
import app.calendar.CalendarHolder

class CalendarNavListener(val holder: CalendarHolder, val which: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A which of 0 moves the calendar back one month, and any other value moves it forward
        // one. Nothing happens while no month is visible.
        when (which) {
            0 -> {
                val fragment = holder.value as MonthCalendarFragment
                val calendarView = fragment.calendarView
                val currentMonth = calendarView.findFirstVisibleMonth()
                if (currentMonth != null) calendarView.smoothScrollToMonth(currentMonth.yearMonth.minusMonths(1))
            }
            else -> {
                val fragment = holder.value as MonthCalendarFragment
                val calendarView = fragment.calendarView
                val currentMonth = calendarView.findFirstVisibleMonth()
                if (currentMonth != null) calendarView.smoothScrollToMonth(currentMonth.yearMonth.plusMonths(1))
            }
        }
    }
}

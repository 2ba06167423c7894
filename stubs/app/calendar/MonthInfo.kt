// app.calendar.MonthInfo: the calendar library's month under a made-up name.
package app.calendar

typealias MonthInfo = com.kizitonwose.calendar.core.CalendarMonth

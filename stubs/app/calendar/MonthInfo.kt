// Made-up name of the calendar library's month.
package app.calendar

typealias MonthInfo = com.kizitonwose.calendar.core.CalendarMonth

// Kotlin name for the kizitonwose calendar's month data (first day offset, out days, the month).
package calendardata

typealias MonthData = com.kizitonwose.calendar.data.MonthData

// Kotlin name for the kizitonwose calendar's month data (first day offset, out days, the month).
// It stays: MonthData's constructor is internal to the library, and DispatchLambda kind 10 builds one
// through this alias; by the real name the call does not build.
package calendardata

typealias MonthData = com.kizitonwose.calendar.data.MonthData

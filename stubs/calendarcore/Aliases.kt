// Kotlin names for the kizitonwose calendar's public classes as the decompiled code names them
// (app.ui.dispatch.DispatchLambda kinds 10 and 26).
package calendarcore

typealias MonthInfo = com.kizitonwose.calendar.core.CalendarMonth
typealias OutDatePolicy = com.kizitonwose.calendar.core.OutDateStyle

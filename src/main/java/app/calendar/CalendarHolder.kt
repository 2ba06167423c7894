package app.calendar

/** The month calendar's holders (s7.CalendarHolder) under the name the month buttons use. */
typealias CalendarHolder = s7.CalendarHolder

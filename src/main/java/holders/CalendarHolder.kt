package holders

/** The month calendar's holders (s7.CalendarHolder) under the name the month scroll listener uses. */
typealias CalendarHolder = s7.CalendarHolder

package app.belvora

/** The previous/next month buttons' listener (CalendarNavListener) under the name the month screen uses. */
typealias MonthButtonClickListener = CalendarNavListener

package app.calmevia

/** The month calendar's stat cards (ProgressCardAdapter) under the name the month screen uses. */
typealias MonthStatsAdapter = ProgressCardAdapter

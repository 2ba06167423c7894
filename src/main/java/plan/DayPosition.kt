package plan

/** A day's place in the plan (week and day index). */
typealias DayPosition = app.headers.TrainingDayIdentifier

package app.ordering

/** The day comparator of the exercise history (app.sort.ItemComparator: kind 10 orders days by finish date). */
typealias TrainingDayComparator = app.sort.ItemComparator

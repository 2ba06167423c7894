package app.training5

/** The exercise history's entries (week, day, exercise), newest week first. */
typealias ExerciseLocationList = List<app.headers.ExerciseLocation>

package app.data

/** An exercise's place in the plan (week, day, exercise) as the exercise list's updates key it. */
typealias ExerciseKey = app.headers.ExerciseIdentifier

package app.teldavo

/** The kind of a catalog exercise that the exercise rows show under its name: its equipment. */
typealias ExerciseType = Equipment

val DrataVioCatalogExercise.type: ExerciseType get() = equipment

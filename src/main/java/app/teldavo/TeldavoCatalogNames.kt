package app.teldavo

// Second names of the catalog-based follow-along models (see TeldavoNames.kt).
typealias CatalogExercise = DrataVioCatalogExercise
typealias ExerciseData = DrataVioExerciseData
typealias WorkoutData = DrataVioWorkoutData

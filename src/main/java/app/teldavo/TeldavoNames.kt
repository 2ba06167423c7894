package app.teldavo

// The follow-along models stand under a second, shorter name in many callers; both names are the
// same class.
typealias Workout = DrataVioWorkout
typealias Exercise2 = DrataVioExercise
typealias OverviewCategory = DrataVioOverviewCategory
typealias OverviewData = DrataVioOverviewData

// Kotlin name: a follow-along workout's exercise (app.teldavo.ExerciseData) under the name the
// session timer in onboarding2.TaskHolder kind 17 uses.
package workout

typealias ExerciseItem = app.teldavo.ExerciseData

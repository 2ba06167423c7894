package app.exercise.ui

import app.training2.TrainingRepository

/** Makes the exercise at [index] the one the training screen shows and logs next. */
fun TrainingViewModel.activateExercise(index: Int) {
    if (index in 0 until exercises.size) selectedIndex.intValue = index
}

/**
 * After the exercise's available weights changed (the dialog recalculated its goals in the plan):
 * the exercise at [index] is read again from the plan, so the screen shows the new weights.
 */
@Suppress("UNUSED_PARAMETER")
fun TrainingViewModel.selectCorrectWeight(weights: ArrayList<Float>, index: Int) {
    val run = currentRun ?: return
    if (index !in 0 until exercises.size) return
    val updated = run.toExerciseIdentifier(index).resolveExercise(TrainingRepository.getTrainData())
    exercises[index] = updated
}

package app.exercise.ui

import app.data.ExerciseKey

import de.talmeria.common.data.training.day.Exercise

/**
 * Stores [data] at the position given by the key, appending it when that position is one past the end.
 */
class ExerciseListFunction(
    val viewModel: ExerciseListViewModel
) : (ExerciseKey, Exercise) -> Unit {

  override fun invoke(key: ExerciseKey, data: Exercise) {
    val index = key.index
    val exercises = viewModel.exercises
    // An index equal to the size appends, and a smaller index replaces the entry in place.
    if (index == exercises.size) {
      exercises.add(data)
    } else {
      exercises[index] = data
    }
  }
}

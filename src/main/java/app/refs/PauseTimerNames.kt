package app.refs

import app.dispatch3.TaskDispatcher
import app.headers.ExerciseIdentifier
import app.training2.TrainingRepository

// The training store's names as the pause screen's binding (ReferenceDispatcher 3) reads them:
// the day-state dispatcher and its current day, and the exercise the pause belongs to.
internal val TrainingRepository.dispatcher: TaskDispatcher get() = dataStore

internal val TaskDispatcher.current: Int get() = TrainingRepository.currentDayIndex()

internal val TrainingRepository.exercises: PauseExercises get() = PauseExercises

internal object PauseExercises {
    fun select(id: ExerciseIdentifier) = id.findExercise(TrainingRepository.currentTrainData())
}

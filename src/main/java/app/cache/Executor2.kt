package app.cache

import app.headers.ExerciseIdentifier
import app.training2.RestTimer
import app.training2.TrainingRepository

/**
 * The rest timers of the running training, one per exercise, made on first use.
 */
class Executor2(private val repository: TrainingRepository) {
    private val timers = HashMap<ExerciseIdentifier, RestTimer>()

    fun getTimer(identifier: ExerciseIdentifier): RestTimer =
        timers.getOrPut(identifier) { RestTimer(repository, identifier) }

    /** The same timer as getTimer. */
    fun stateFor(identifier: ExerciseIdentifier): RestTimer = getTimer(identifier)

    /** The same timer as getTimer. */
    fun entryFor(identifier: ExerciseIdentifier): RestTimer? = getTimer(identifier)

    /** Stops every running countdown and forgets all timers (the training ended). */
    fun clear() {
        for (timer in timers.values) timer.stopTimer()
        timers.clear()
    }

    /** The same, as the training screen calls it when a training is paused or discarded. */
    fun stop() = clear()
}

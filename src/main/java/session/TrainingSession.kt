package session

import app.headers.ExerciseIdentifier
import app.training2.PauseCountdown
import app.training2.TrainingRepository
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import kotlinx.coroutines.flow.MutableStateFlow
import sets.SetValues

/**
 * The running training as the training notification (MixedHandler) reads it: the current session
 * and the pause timers of its exercises (the training repository's rest timers).
 */
object TrainingSession {
    /** The session in progress. */
    val current = MutableStateFlow<Any?>(TrainingSession)

    val pauseTimers = PauseTimers

    /** Per exercise: the set index and values its next check records. */
    val pendingSets = HashMap<ExerciseIdentifier, Pair<Int, SetValues>>()

    /** The pause state of one exercise: its countdown (null when not running), remaining and elapsed seconds. */
    class PauseState(@JvmField val timer: PauseCountdown?, @JvmField val remainingSeconds: Int, @JvmField val elapsedSeconds: Int)

    object PauseTimers {
        fun stateFor(exerciseId: ExerciseIdentifier): PauseState {
            val timer = TrainingRepository.exerciseCache.stateFor(exerciseId)
            // Elapsed is how far the pause has run: its length less what remains.
            val elapsed = maxOf(0, timer.avgRest - timer.remainingSeconds)
            return PauseState(timer.countDown, timer.remainingSeconds, elapsed)
        }
    }
}

/**
 * One exercise of the running session: its body-weight share and the values of its sets.
 */
class ExerciseSession(
    private val session: Any?,
    private val editable: Boolean,
    private val week: TrainingWeek,
    private val exercise: Exercise,
    private val exerciseId: ExerciseIdentifier,
) {
    /** The share of body weight the exercise moves (0 for a plain weight exercise). */
    fun bodyWeightMode(): Float = ExerciseHelper.catalogEntryOf(exercise)?.bodyWeightPercentage ?: 0f

    fun addsBodyWeight(): Boolean = bodyWeightMode() > 0f

    /**
     * Keeps [values] as the values the check of set [index] records (TrainingSession.pendingSets);
     * an index outside the exercise's sets throws.
     */
    fun updateSet(index: Int, values: SetValues) {
        check(editable) { "The session of exercise $exerciseId is read only" }
        exercise.trainingSetList[index] as TrainingSet
        TrainingSession.pendingSets[exerciseId] = index to values
    }
}

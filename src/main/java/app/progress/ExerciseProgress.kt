package app.progress

import app.headers.BackwardCompat
import de.talmeria.common.data.training.day.Exercise

/** Whether an exercise of a training counts as done. */
object ExerciseProgress {
    /** Done when every set has its reps and weight entered (BackwardCompat.allSetsFilled). */
    @JvmStatic
    fun isFinished(exercise: Exercise): Boolean = BackwardCompat.allSetsFilled(exercise)
}

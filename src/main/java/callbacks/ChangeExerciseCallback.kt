package callbacks

import android.os.Handler
import android.os.Looper
import app.headers.ExerciseIdentifier
import app.requests.ResponseListener
import app.training2.TrainingRepository
import de.talmeria.common.data.User
import de.talmeria.common.data.training.day.Exercise

/**
 * The answer to an exercise swap (ChangeExerciseTask): the server's new exercise takes the old
 * one's place in the plan (saved, subscribers told), then [onDone] runs on the main thread.
 */
class ChangeExerciseCallback(
    private val user: User,
    private val onDone: Runnable,
    private val identifier: ExerciseIdentifier,
    private val previous: Exercise,
) : ResponseListener {
    override fun onResponse(response: Any?) {
        val newExercise = response as Exercise
        TrainingRepository.saveExercise(identifier, newExercise, true)
        Handler(Looper.getMainLooper()).post(onDone)
    }
}

/*
 * Toggles an exercise's rest timer from the pause editor. A running countdown is stopped.
 * Otherwise the timer starts at its average rest, but only when the exercise's training day is
 * running; if not, a toast is shown instead.
 */
package app.training

import android.view.View
import app.util4.ExceptionUtils
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import app.training2.TrainingRepository

class PauseEditClickListener(
    private val fragment: PauseEditFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val id = fragment.exerciseId
        if (fragment.timer.countDown != null) {
            TrainingRepository.getExerciseCache().getTimer(id).stopTimer()
        } else {
            val state = TrainingRepository.getExerciseCache().getTimer(id)
            val max = state.avgRest
            val data = TrainingRepository.getTrainData()
            // The !! requires the identifier to resolve to a day in the current train data; a
            // missing day throws.
            val day = id.toDayIdentifier().findDay(data)!!
            if (ExerciseHelper.isRunning(day)) {
                state.startTimer(max)
            } else {
                val context = fragment.requireContext()
                ExceptionUtils.createToast(context, null, R.string.tdNotStarted).show()
            }
        }
    }
}

package app.training.ui

import android.app.Activity
import android.widget.Toast
import app.exercise.ui.TrainingViewModel
import app.training2.CheckResult
import de.pelnomex.tim.mfc.R

/**
 * Tells the user why an exercise action was refused (the workout state check of the exercise at
 * [index]); a silent result shows nothing.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowValidationMessage(activity: Activity, viewModel: TrainingViewModel, index: Int, result: CheckResult, listener: ExerciseActionListener) {
    val message = when (result) {
        CheckResult.OKAY, CheckResult.ERROR_SILENT -> return
        CheckResult.ERROR_UNSTARTED_WORKOUT -> R.string.training_check_unstarted
        CheckResult.ERROR_PAUSED_WORKOUT -> R.string.training_check_paused
        CheckResult.ERROR_FINISHED_WORKOUT -> R.string.training_check_finished
        CheckResult.ERROR_FINISHED_WEEK -> R.string.training_check_finished_week
        else -> R.string.training_check_refused
    }
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}

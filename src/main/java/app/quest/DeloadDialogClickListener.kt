/*
 * Handles the buttons of the deload dialog, chosen by the action passed in. Action 0 checks the
 * typed week number and hands a plan index back to the shared DeloadDialogState. Any other action
 * dismisses the dialog. The state supplies the activity, user, input field, layout and dialog,
 * which are cast to their concrete types on each click.
 */
package app.quest

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.deload.DeloadDialogState
import com.google.android.material.textfield.TextInputLayout
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper

class DeloadDialogClickListener(
    private val dialogState: DeloadDialogState,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = dialogState.activity as FragmentActivity
                val user = dialogState.user as User
                val text = dialogState.text as EditText
                val layout = dialogState.layout as TextInputLayout
                val planSize = user.trainData.trainingPlan.size.toFloat()
                var isValid = false
                // A failing check is swallowed, so isValid stays false and the error branch below
                // shows the hint with the plan size.
                try {
                    isValid = UiHelper.validateRange(text.text, layout, 1000f, planSize)
                } catch (e: Exception) {
                    // input that cannot be checked counts as invalid
                }
                if (isValid) {
                    // The field holds a 1-based week number; subtracting one gives the 0-based
                    // plan index.
                    val planIndex = text.text.toString().toInt() - 1

                    // True when choosing the last plan week disagrees with whether the last
                    // training week is a deload. Example: with a plan of 4, input 4 gives index 3,
                    // the last one. If that week is not a deload and already has finished
                    // trainings, the hint is shown and index 2 is set instead.
                    val isLastWeekNotAvailable =
                        (planIndex == user.trainData.trainingPlan.size - 1) != user.ggetLastTW().isDeload
                    if (isLastWeekNotAvailable && user.ggetLastTW().countFinishedTrainings() > 0) {
                        val title =
                            activity.getString(R.string.deloadChangeNotPossibleHintTitle)
                        val message =
                            activity.getString(R.string.deloadEnableNotPossibleHintMessage)
                        val hint = InformationDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        bundle.putString("text", message)
                        hint.arguments = bundle
                        hint.show(activity.supportFragmentManager, "deload_change_not_possible_hint")

                        dialogState.setPlanIndex(planIndex - 1)
                    } else {
                        dialogState.setPlanIndex(planIndex)
                    }
                } else {
                    layout.error = activity.getString(
                        R.string.deload_inputInvalid,
                        user.trainData.trainingPlan.size
                    )
                }
            }
            else -> (dialogState.dialog as AlertDialog).dismiss()
        }
    }
}

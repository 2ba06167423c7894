package app.quest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import app.util2.AppStateHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import de.pelnomex.tim.mfc.R

class FocusStrengthViewHolder(root: View): RecyclerViewHolder(root) {

    val strengthSwitch: SwitchMaterial = root.findViewById(R.id.switchFocusStrength)
    val focusDescription: TextView = root.findViewById(R.id.focusStrengthDescription)

    /** The strength-focus switch under the name its change handler reads. */
    val strengthButton: SwitchMaterial get() = strengthSwitch

    /** Told the holder's answers after each change of the switch (none by default). */
    var answerListener: AnswersListener? = null

    /** The strength-focus answers: the strength goal while the switch is on, else none. */
    fun currentAnswers(): ArrayList<String> = arrayListOf<String>().apply {
        if (strengthSwitch.isChecked) add("St\u00e4rker werden")
    }

    /** Receives the answers of the strength-focus switch. */
    fun interface AnswersListener {
        fun onAnswersChanged(answers: List<String>)
    }

    fun bindFocusStrength(
        isFocusStrength: Boolean
    ) {
        strengthSwitch.isChecked = isFocusStrength

        // Binding also writes to the shared user. addGoals is replaced outright, holding only the
        // strength goal when the switch is on, so other entries are lost.
        val currentGoalDetail = AppStateHolder.getInstance().orCreateUser.currentGoalDetail
        currentGoalDetail.addGoals = arrayListOf<String>().apply {
            if (strengthSwitch.isChecked)
                add("St\u00e4rker werden")
        }
        // The description is shown only while strength focus is off.
        focusDescription.visibility = if (isFocusStrength) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}

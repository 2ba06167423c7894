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

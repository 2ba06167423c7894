package io.training

import android.widget.CompoundButton

/**
 * The two switches of the available-weights dialog. Kind 0, "enter specific weights": on gives
 * the custom list (type 2); kind 1, "no additional weight": on gives none (type 3). Switching
 * either off goes back to the stack parts (type 1).
 */
class CheckedChangeListener(private val dialog: AvailableWeightsDialog, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.changeIncrementType(if (!isChecked) 1 else if (kind == 0) 2 else 3)
    }
}

// Stand-in for the wheel picker library's change listener: told the old and the new shown text.
package picker

import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker

interface OnValueChangeListener {
    fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String)
}

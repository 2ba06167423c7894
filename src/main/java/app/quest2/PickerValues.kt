package app.quest2

import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker
import picker.OnValueChangeListener
import picker.WheelAdapter

interface PickerValues : WheelAdapter, OnValueChangeListener {
    fun getUnitLabel(): String
    fun getSelectedIndex(): Int
    fun setSelectedIndex(index: Int)
    /**
     * The display value is the value at the maximum index.
     */
    override fun getDisplayValue() = getValue(getMaxIndex())

    override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
        // The picker reports text, so it is converted back to an index before storing.
        setSelectedIndex(valueToIndex(newVal))
    }

    /**
     * Indexes outside min..max give an empty string instead of reaching formatValue.
     */
    override fun getValue(index: Int) = if (index in getMinIndex()..getMaxIndex()) {
        formatValue(index)
    } else {
        ""
    }

    fun formatValue(index: Int): String
}

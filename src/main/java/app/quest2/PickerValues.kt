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

    /** The lowest and highest value the wheel offers; a value is its own index. */
    fun getMinValue(): Int = 0
    fun getMaxValue(): Int = 0
    override fun getMinIndex(): Int = getMinValue()
    override fun getMaxIndex(): Int = getMaxValue()

    /** The value of a shown text. */
    fun parseValue(vale: String): Int = super<WheelAdapter>.valueToIndex(vale)
    override fun valueToIndex(value: String): Int = parseValue(value)

    /** The index the wheel starts at, and the one it shows now. */
    fun getInitialIndex(): Int = getSelectedIndex()
    fun getCurrentIndex(): Int = getSelectedIndex()
    fun getInitialValue(): String = getValue(getInitialIndex())
    fun getMinValidValue(): Int = getMinIndex()
    fun getMaxValidValue(): Int = getMaxIndex()
    fun getLabel(): String = getUnitLabel()
}

package app.filters

import app.quest2.HeightQuestFragment
import app.quest2.PickerValues

/**
 * A wheel of the height question; kind 6 is the feet wheel (3..7 ft, shown only in inch mode).
 * Each move stores the height.
 */
internal class FilterChangeListener(val kind: Int, val owner: HeightQuestFragment) : PickerValues {
    override fun getUnitLabel(): String = ""
    override fun getMinValue(): Int = 3
    override fun getMaxValue(): Int = 7
    override fun getSelectedIndex(): Int = owner.feet
    override fun setSelectedIndex(index: Int) {
        owner.feet = index
        owner.saveHeight()
    }
    override fun formatValue(index: Int): String = index.toString()
    override fun parseValue(vale: String): Int = vale.toIntOrNull() ?: owner.feet
}

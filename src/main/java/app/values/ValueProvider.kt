package app.values

import picker.WheelAdapter

/**
 * A wheel adapter under its month-wheel names (MonthsHelper): the base and last index, the index
 * of a shown month and the longest month label.
 */
interface ValueProvider : WheelAdapter {
    fun getBaseIndex(): Int
    fun getMaxMonthIndex(): Int
    fun indexOfMonth(monthStr: String): Int
    fun getDefaultMonthLabel(): String

    override fun getMinIndex(): Int = getBaseIndex()
    override fun getMaxIndex(): Int = getMaxMonthIndex()
    override fun valueToIndex(value: String): Int = indexOfMonth(value)
    override fun getDisplayValue(): String = getDefaultMonthLabel()
}

package app.util

import picker.WheelAdapter

/**
 * The day wheel of the date pickers: index 0..maxDay, shown as "1." .. "31." (the listener drops
 * the trailing dot). The date picker sets maxDay whenever the month or year changes.
 */
class DayRangeHolder : WheelAdapter {
    var maxDay: Int = 30

    override fun getValue(index: Int): String = "${index + 1}."

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = maxDay
}

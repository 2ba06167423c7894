// Stand-in for the wheel picker library's adapter (the library is not served by Maven Central):
// the values a WheelPicker shows, by index.
package picker

interface WheelAdapter {
    /** The text shown at [index]. */
    fun getValue(index: Int): String

    fun getMinIndex(): Int

    fun getMaxIndex(): Int

    /** The longest text the wheel shows (sizes the wheel). */
    fun getDisplayValue(): String = getValue(getMaxIndex())

    /** The index of a shown text; the first index whose text matches, else the lowest index. */
    fun valueToIndex(value: String): Int =
        (getMinIndex()..getMaxIndex()).firstOrNull { getValue(it) == value } ?: getMinIndex()
}

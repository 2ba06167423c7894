// Stand-in for the wheel picker library's adapter of a choice sheet: a WheelAdapter that also
// turns a shown text back into the value the caller wants.
package picker

interface WheelPickerAdapter : WheelAdapter {
    /** The caller's value for a shown text. */
    fun valueAt(label: String): Int
}

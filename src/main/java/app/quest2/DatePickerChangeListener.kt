/*
 * A change on any of the three date wheels is passed to DatePickerFragment.applyPickerChange,
 * together with the Calendar field that wheel edits. The fragment creates one listener per wheel,
 * tagged with one of the index constants below. Every branch also hands over the fragment's
 * dayPicker and dayRangeHolder, so a month or year change can shrink the day range.
 */
package app.quest2

import analytics.json.FeatureTag
import android.util.Log
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker
import java.util.Calendar
import wheelpicker.OnValueChangedListener

class DatePickerChangeListener internal constructor(
    private val fragment: DatePickerFragment,
    private val index: Int
) : OnValueChangedListener {
    override fun onValueChange(picker: WheelPicker, s: String, s1: String) {
        when (index) {
            DAY_OF_MONTH -> {
                Log.d(FeatureTag.DATE_PICKER.label, "onValueChange: DAY_OF_MONTH s1=$s1")
                // drop the day label's trailing character
                val s1_day = s1.substring(0, s1.length - 1)
                fragment.applyPickerChange(s1_day, Calendar.DAY_OF_MONTH, fragment.dayPicker, fragment.dayRangeHolder)
            }
            MONTH -> {
                Log.d(FeatureTag.DATE_PICKER.label, "onValueChange: MONTH s1=$s1")
                fragment.applyPickerChange(s1, Calendar.MONTH, fragment.dayPicker, fragment.dayRangeHolder)
            }
            else -> {
                Log.d(FeatureTag.DATE_PICKER.label, "onValueChange: YEAR s1=$s1")
                fragment.applyPickerChange(s1, Calendar.YEAR, fragment.dayPicker, fragment.dayRangeHolder)
            }
        }
    }

    companion object {
        /**
         * These are this listener's own wheel tags, not Calendar constants; onValueChange maps
         * them to Calendar fields.
         */
        const val DAY_OF_MONTH = 0
        const val MONTH = 1
        const val YEAR = 2
    }
}

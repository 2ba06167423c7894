/*
 * Shows a single wheel picker for training days per week. It reads its range and selection from
 * the listener and writes them back there when the listener is a TrainingDaysQuest. It reuses a
 * three-picker layout, hides everything but the first picker and its unit label, and hands itself
 * as PickerValues to a WheelPickerBinder. onResume replays the picker's current item through the
 * binder model's onValueChange.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker

class TrainingDaysPickerFragment : Fragment(R.layout.fragment_quest_numbpicker_centered), PickerValues {
    /**
     * When listener is null, every getter below returns its fallback, and setSelectedIndex stores
     * and saves nothing.
     */
    var listener: QuestMarker? = null
    lateinit var wheelPickerHelper: WheelPickerBinder

    /**
     * The first of the day range is the lowest day count and the last the highest.
     */
    override fun getMinValue(): Int = (listener as TrainingDaysQuest?)?.getDayRange()?.first ?: 0

    /**
     * With no listener, both bounds are 0.
     */
    override fun getMaxValue(): Int = (listener as TrainingDaysQuest?)?.getDayRange()?.last ?: 0

    /**
     * The index is stored directly as availableDays and then saved.
     */
    override fun setSelectedIndex(index: Int) {
        (listener as TrainingDaysQuest?)?.availableDays = index
        (listener as TrainingDaysQuest?)?.saveSelection()
    }

    /**
     * Example: availableDays of 0, a negative value or no listener gives 3, while 5 gives 5.
     */
    override fun getSelectedIndex(): Int = ((listener as TrainingDaysQuest?)?.availableDays ?: 3).takeIf { it > 0 } ?: 3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! relies on the Fragment constructor's layout id, which makes super inflate a view.
        val v = super.onCreateView(inflater, container, savedInstanceState)!!

        // Only the first picker is used
        v.findViewById<View>(R.id.questNumberPickerHeader).visibility = View.GONE
        v.findViewById<View>(R.id.questNumberPickerSubHeader).visibility = View.GONE
        v.findViewById<View>(R.id.questnumbPickerSpacer).visibility = View.GONE
        v.findViewById<View>(R.id.questnumbPicker2).visibility = View.GONE
        v.findViewById<View>(R.id.questnumbPicker3).visibility = View.GONE

        val picker1 = v.findViewById<WheelPicker>(R.id.questnumbPicker1)
        val unitLabel = v.findViewById<TextView>(R.id.questnumbPickerUnit)


        // wheelPickerHelper is lateinit and set only here, so onResume depends on onCreateView
        // having run first.
        wheelPickerHelper = WheelPickerBinder(this, picker1, unitLabel).apply { bind() }

        return v
    }

    override fun onResume() {
        super.onResume()
        wheelPickerHelper.model.onValueChange(wheelPickerHelper.picker, wheelPickerHelper.picker.currentItem, wheelPickerHelper.picker.currentItem)
    }

    override fun getUnitLabel(): String = getString(R.string.quest_training_days_x_per_week)
    override fun formatValue(value: Int): String = value.toString()
    /**
     * Text that is not an integer parses to 0.
     */
    override fun parseValue(vale: String): Int = vale.toIntOrNull() ?: 0
}

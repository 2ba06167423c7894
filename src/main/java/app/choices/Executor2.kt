package app.choices

import android.content.Context
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RepRange
import picker.WheelPickerAdapter

/**
 * The wheel of the rep range sheet (RepRangeController): one row per choice, shown by its title in
 * the current language; a shown title turns back into its index in [choices].
 */
class Executor2(private val choices: List<RepRange>, private val context: Context) : WheelPickerAdapter {
    override fun getValue(index: Int): String = choices[index].getTitle(context)

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = choices.size - 1

    override fun valueAt(label: String): Int = choices.indexOf(RepRange.findByTitle(label, context))
}

package pickers

import android.content.res.Resources
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.User
import picker.WheelPickerAdapter

/**
 * The wheel of the muscle volume overview's week picker (OverviewClickListener): one row per week of
 * the user's plan, shown as the overview's week title ("Week 1" ...); a row's text turns back into
 * its week index.
 */
class UnitPair(private val resources: Resources, private val user: User) : WheelPickerAdapter {
    override fun getValue(index: Int): String = resources.getString(R.string.trainingWeekTitle, index + 1)

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = user.trainData.trainingPlan.size - 1

    override fun valueAt(label: String): Int = valueToIndex(label)
}

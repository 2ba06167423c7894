/*
 * Number-picker quest for body height with three wheels: a first wheel shown only in inch mode
 * beside a feet label, a value wheel, and a unit wheel backed by UnitWheelSource. The unit, feet
 * and inches fields hold the picker state. In centimetre mode, inches holds the centimetre value
 * and feet is unused. onCreate seeds this state from the saved answer or a default for the user's
 * gender. saveHeight turns the state back into a HeightQuestData in centimetres.
 */
package app.quest2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.catalog.CatalogFilter
import app.filters.FilterChangeListener
import app.ui.composables.InfoBoxData
import de.talmeria.common.data.HeightQuestData
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import kotlin.math.roundToInt

internal class HeightQuestFragment : NumberPickerFragment() {

    override fun getTitleText() = getString(R.string.questBodySize_title)

    override fun createPickerValues(i: Int): PickerValues? = when (i) {
        0 -> FilterChangeListener(6, this)
        1 -> CatalogFilter(19, this)
        2 -> UnitWheelSource(this)
        else -> null
    }

    companion object {
        val UNITS = listOf(LengthUnit.CENTIMETER, LengthUnit.INCH)
        /**
         * Starting centimetre values used when no positive height is saved.
         */
        val DEFAULT_HEIGHTS = mapOf(
            Gender.Male to 175,
            Gender.Female to 167,
        )
    }

    var unit: LengthUnit = LengthUnit.CENTIMETER
    var feet: Int = 0
    var inches: Int = 0

    fun saveHeight() {
        val unit = unit
        val inches = inches
        val feet = feet
        // Centimetre mode stores the wheel value as it is. Imperial mode first builds total
        // inches, so 5 ft 10 in becomes 70, and then converts that to centimetres.
        setAnswer(HeightQuestData(if (unit == LengthUnit.CENTIMETER) {
            inches.toFloat()
        } else {
            unit.toSIUnit((feet * 12 + inches).toDouble()).toFloat()
        }, unit))
    }

    fun updatePickerVisibility(view: View?) {
        val visibility = if (unit == LengthUnit.INCH) View.VISIBLE else View.GONE
        wheelPickers[0].visibility = visibility
        view?.findViewById<TextView>(R.id.questnumbPickerSpacer)?.visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-positive saved height falls back to centimetres and the default for the
        // user's gender.
        val currentHeight = answer as HeightQuestData?
        if (currentHeight == null || !(currentHeight.heightCm > 0f)) {
            unit = LengthUnit.CENTIMETER
            feet = 0
            inches = DEFAULT_HEIGHTS[user.privateData.gender]!!
        } else {
            unit = currentHeight.lengthUnit
            if (unit == LengthUnit.CENTIMETER) {
                inches = currentHeight.heightCm.roundToInt()
            } else {
                // For example, 178 cm is about 70.08 inches, which rounds to 70 and splits into 5
                // feet and 10 inches.
                val totalInches = LengthUnit.INCH.fromSIUnit(currentHeight.heightCm.toDouble()).roundToInt()
                feet = totalInches / 12
                inches = totalInches % 12
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // The spacer beside the first wheel is labelled feet, and updatePickerVisibility hides
            // both unless the unit is inches.
            findViewById<TextView>(R.id.questnumbPickerSpacer).text = getString(R.string.feet)
            updatePickerVisibility(this)
            if (showInfoBox) {
                headerText.apply {
                    gravity = Gravity.CENTER
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                val header = getString(R.string.quest_height_info_title)
                val infoText = getString(R.string.quest_height_info_description)
                bindPicker(InfoBoxData(R.string.emoji_index_finger, header, infoText, null), false, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume writes the current wheel state as the answer, including the default, even
        // if the user never scrolls.
        saveHeight()
    }
}

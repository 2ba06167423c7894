/*
 * Supplies the unit wheel for the height and weight pickers, with one wheel position per unit
 * notation. The owning fragment's unit field holds the real selection. Each constructor fixes the
 * mode and the unit list, and every call casts the owner back to the matching fragment type.
 * setSelectedIndex converts the value shown in the old unit into the new one and writes it back to
 * the owner. It then refreshes the value wheels and saves the answer.
 */
package app.quest2

import de.talmeria.common.data.user.LengthUnit
import kotlin.math.roundToInt

internal class UnitWheelSource : PickerValues {
    private enum class Mode { Height, Weight }
    private val mode: Mode
    private val owner: NumberPickerFragment
    /**
     * These notations are in the same order as the owner's unit list, so a wheel index maps both
     * ways between a notation and a unit.
     */
    private val notations: MutableList<String>

    constructor(owner: HeightQuestFragment) {
        mode = Mode.Height
        this.owner = owner
        notations = HeightQuestFragment.UNITS.map { it.notation }.toMutableList()
    }
    constructor(owner: WeightPickerFragment) {
        mode = Mode.Weight
        this.owner = owner
        notations = WeightPickerFragment.WEIGHT_UNITS.map { it.notation }.toMutableList()
    }

    override fun formatValue(value: Int): String {
        return when (mode) {
            Mode.Height -> notations.getOrNull(value).orEmpty()
            Mode.Weight -> notations.getOrNull(value).orEmpty()
        }
    }

    override fun getSelectedIndex() = when (mode) {
        Mode.Height -> HeightQuestFragment.UNITS.indexOf((owner as HeightQuestFragment).unit)
        Mode.Weight -> WeightPickerFragment.WEIGHT_UNITS.indexOf((owner as WeightPickerFragment).unit)
    }
    /**
     * While the info box is shown, the wheel starts at index 0 and getCurrentIndex reports the
     * last index, whatever unit is stored.
     */
    override fun getInitialIndex() = when (mode) {
        Mode.Height -> if ((owner as HeightQuestFragment).showInfoBox) 0 else getSelectedIndex()
        Mode.Weight -> if ((owner as WeightPickerFragment).showInfoBox) 0 else getSelectedIndex()
    }
    override fun getUnitLabel() = ""

    /** One wheel position per unit. */
    override fun getMaxValue(): Int = notations.size - 1
    override fun getCurrentIndex() = when (mode) {
        Mode.Height -> if ((owner as HeightQuestFragment).showInfoBox) HeightQuestFragment.UNITS.indexOfLast { true } else getSelectedIndex()
        Mode.Weight -> if ((owner as WeightPickerFragment).showInfoBox) notations.indexOfLast { true } else getSelectedIndex()
    }

    override fun setSelectedIndex(i: Int) {
        when (mode) {
            Mode.Height -> {
                val selection = HeightQuestFragment.UNITS[i]
                val heightFragment = owner as HeightQuestFragment
                // Picking the unit already in use converts nothing, but the answer is still saved
                // below.
                if (heightFragment.unit != selection) {
                    // Height in centimetres, taken from the value shown in the old unit
                    val currentValue = heightFragment.unit.let {
                        if (it == LengthUnit.CENTIMETER) heightFragment.inches.toFloat() else it.toSIUnit((heightFragment.feet * 12 + heightFragment.inches).toDouble()).toFloat()
                    }
                    if (selection == LengthUnit.CENTIMETER) {
                        heightFragment.feet = 0
                        // Centimetres are clamped to 100..240. For example, 5 ft 10 in, about
                        // 177.8 cm, becomes 178.
                        heightFragment.inches = currentValue.roundToInt().coerceIn(100, 240)
                    } else {
                        val totalInches = LengthUnit.INCH.fromSIUnit(currentValue.toDouble()).roundToInt()
                        // Feet are clamped to 3..7 and inches to 0..11. For example, 178 cm is
                        // about 70 inches, which gives 5 ft 10 in.
                        heightFragment.feet = (totalInches / 12).coerceIn(3, 7)
                        heightFragment.inches = (totalInches % 12).coerceIn(0, 11)
                    }
                    heightFragment.unit = selection
                    heightFragment.saveHeight()
                    // Both value wheels are refreshed to show the converted numbers, and then the
                    // feet wheel is shown or hidden for the new unit.
                    heightFragment.pickerBindings[0].refresh()
                    heightFragment.pickerBindings[1].refresh()
                    heightFragment.updatePickerVisibility(heightFragment.view)
                }
                heightFragment.saveHeight()
            }
            Mode.Weight -> {
                val fragment = owner as WeightPickerFragment
                val newUnit = WeightPickerFragment.WEIGHT_UNITS[i]
                // The weight is read in kilograms before the unit changes and then reapplied, so
                // the shown number is converted rather than reread in the new unit.
                val kg = fragment.currentWeightKg()
                fragment.unit = newUnit
                fragment.applyWeightKg(kg)
                fragment.refreshPickers()
                fragment.pickerBindings[0].refresh()
                fragment.pickerBindings[1].refresh()
                fragment.refreshPickers()
                fragment.saveWeight()
            }
        }
    }

    /**
     * Text that matches no notation gives -1.
     */
    override fun parseValue(vale: String): Int = notations.indexOf(vale)
}

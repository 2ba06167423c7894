package app.quest2

import de.talmeria.common.data.WeightQuestData
import de.talmeria.common.data.user.WeightUnit
import java.io.Serializable
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * A weight question on three wheels: the whole number and the tenth in the shown unit, and the
 * unit (kg or lb). The answer is a WeightQuestData in kilograms with the chosen unit; it is
 * stored whenever a wheel moves and when the step is shown.
 */
abstract class WeightPickerFragment : NumberPickerFragment() {

    var unit: WeightUnit = WeightUnit.KILO
    var whole: Int = 0
    var tenth: Int = 0

    /** The weight in kilograms shown when there is no answer yet. */
    open fun defaultWeightKg(): Double =
        if (user2.privateData.gender == de.talmeria.common.data.user.privatedata.Gender.Female) 65.0 else 80.0

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val current = answer as WeightQuestData?
        unit = current?.weightUnit ?: user2.miscData.weightUnit ?: WeightUnit.KILO
        applyWeightKg(current?.weightKg?.toDouble()?.takeIf { it > 0 } ?: defaultWeightKg())
    }

    override fun createPickerValues(index: Int): PickerValues? = when (index) {
        0 -> WholeWheel()
        1 -> TenthWheel()
        2 -> UnitWheelSource(this)
        else -> null
    }

    override fun onResume() {
        super.onResume()
        saveWeight()
    }

    /** The shown weight in kilograms. */
    fun currentWeightKg(): Double = unit.toSIUnit(whole + tenth / 10.0)

    /** Shows [kg] in the current unit, rounded to a tenth. */
    fun applyWeightKg(kg: Double) {
        val shown = (unit.fromSIUnit(kg) * 10).roundToInt() / 10.0
        whole = floor(shown).toInt().coerceIn(minWhole(), maxWhole())
        tenth = ((shown - floor(shown)) * 10).roundToInt().coerceIn(0, 9)
    }

    fun applyWeight(kg: Float) = applyWeightKg(kg.toDouble())

    /** The weight in kilograms, as the subclasses compare it (goal and BMI checks). */
    val weight: Double get() = currentWeightKg()

    val weightUnit: WeightUnit get() = unit

    /** Re-reads the two number wheels (after a unit change). */
    fun refreshPickers() {
        pickerBindings.getOrNull(0)?.refresh()
        pickerBindings.getOrNull(1)?.refresh()
    }

    open fun saveWeight() {
        setAnswer(WeightQuestData(currentWeightKg().toFloat(), unit) as Serializable)
    }

    private fun minWhole() = unit.fromSIUnit(30.0).roundToInt()

    private fun maxWhole() = unit.fromSIUnit(300.0).roundToInt()

    inner class WholeWheel : PickerValues {
        override fun getUnitLabel(): String = ""
        override fun getMinValue(): Int = minWhole()
        override fun getMaxValue(): Int = maxWhole()
        override fun getSelectedIndex(): Int = whole
        override fun setSelectedIndex(index: Int) {
            whole = index
            saveWeight()
        }
        override fun formatValue(index: Int): String = index.toString()
        override fun parseValue(vale: String): Int = vale.toIntOrNull() ?: whole
    }

    inner class TenthWheel : PickerValues {
        override fun getUnitLabel(): String = ""
        override fun getMinValue(): Int = 0
        override fun getMaxValue(): Int = 9
        override fun getSelectedIndex(): Int = tenth
        override fun setSelectedIndex(index: Int) {
            tenth = index
            saveWeight()
        }
        override fun formatValue(index: Int): String = index.toString()
        override fun parseValue(vale: String): Int = vale.toIntOrNull() ?: tenth
    }

    companion object {
        @JvmField
        val WEIGHT_UNITS = listOf(WeightUnit.KILO, WeightUnit.POUND)
    }
}

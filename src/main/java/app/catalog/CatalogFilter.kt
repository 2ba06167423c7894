package app.catalog

import app.quest2.HeightQuestFragment
import app.quest2.PickerValues
import de.talmeria.common.data.user.LengthUnit

/**
 * A wheel of the height question; kind 19 is the main wheel: whole centimetres (100..240) in
 * centimetre mode, the inches past the feet (0..11) in inch mode. Each move stores the height.
 */
internal class CatalogFilter(val kind: Int, val owner: HeightQuestFragment) : PickerValues {
    override fun getUnitLabel(): String = ""
    override fun getMinValue(): Int = if (owner.unit == LengthUnit.CENTIMETER) 100 else 0
    override fun getMaxValue(): Int = if (owner.unit == LengthUnit.CENTIMETER) 240 else 11
    override fun getSelectedIndex(): Int = owner.inches
    override fun setSelectedIndex(index: Int) {
        owner.inches = index
        owner.saveHeight()
    }
    override fun formatValue(index: Int): String = index.toString()
    override fun parseValue(vale: String): Int = vale.toIntOrNull() ?: owner.inches
}

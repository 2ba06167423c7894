/*
 * Maps an exercise's equipment code to the string resource of its name, so callers can show a
 * readable label.
 */
package app.ui.exercise

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/** The name of an exercise's equipment (catalog equipment code), as a string resource. */
@StringRes
fun getEquipmentNameResId(equipmentType: Int): Int {

    // Codes 1 to 11 each get their own name; any other code, such as 0, 12 or a negative one,
    // falls back to the unknown text.
    return when (equipmentType) {
        1 -> R.string.equipmentName_dumbbells
        2 -> R.string.equipmentName_barbell
        3 -> R.string.equipmentName_ezBar
        4 -> R.string.equipmentName_cable
        5 -> R.string.equipmentName_machine
        6 -> R.string.equipmentName_smithMachine
        7 -> R.string.equipmentName_trapBar
        8 -> R.string.equipmentName_bodyweight
        9 -> R.string.equipmentName_TRX
        10 -> R.string.equipmentName_resistanceBand
        11 -> R.string.equipmentName_safetyBar
        else -> R.string.unknown
    }

}

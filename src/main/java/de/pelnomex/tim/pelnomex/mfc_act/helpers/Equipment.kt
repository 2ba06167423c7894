package de.pelnomex.tim.pelnomex.mfc_act.helpers

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * The gym equipment a user can have. [id] is the number the exercise catalogue's neededEquipment
 * names (alternatives split by "o", all-of by "u"; 8 is the body itself, so it is no entry) and the
 * number stored in TrainData.includedSpecificEquipmentIDs; [category] is the tab it is listed under
 * in the equipment question.
 */
enum class Equipment(val id: Int, val category: EquipmentCategory, @StringRes val title: Int) {
    DUMBBELLS(1, EquipmentCategory.STANDALONE, R.string.equipment_dumbbells),
    BARBELL(2, EquipmentCategory.STANDALONE, R.string.equipment_barbell),
    EZ_BAR(3, EquipmentCategory.STANDALONE, R.string.equipment_ez_bar),
    CABLE_TOWER(4, EquipmentCategory.CABLE_PULLEY, R.string.equipment_cable_tower),
    MACHINES(5, EquipmentCategory.MACHINES, R.string.equipment_machines),
    BENCH(6, EquipmentCategory.BENCHES, R.string.equipment_bench),
    SQUAT_RACK(7, EquipmentCategory.BENCHES, R.string.equipment_squat_rack),
    RESISTANCE_BAND(9, EquipmentCategory.CABLE_PULLEY, R.string.equipment_resistance_band),
    SLING_TRAINER(10, EquipmentCategory.BODY_WEIGHT, R.string.equipment_sling_trainer),
    PULL_UP_BAR(11, EquipmentCategory.BODY_WEIGHT, R.string.equipment_pull_up_bar),
    ;

    /** The equipment card's picture (a placeholder shape). */
    val drawable: Int get() = R.drawable.equipment_placeholder
}

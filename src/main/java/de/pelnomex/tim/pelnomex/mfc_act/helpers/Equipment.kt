package de.pelnomex.tim.pelnomex.mfc_act.helpers

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * The gym equipment a user can have. [id] is the specific equipment number (1 to 46, as
 * CommonUtils.getEquipmentName names them) that the exercise catalogue's neededEquipment names
 * (alternatives split by "o", all-of by "u") and that TrainData.includedSpecificEquipmentIDs
 * stores; [category] is the tab it is listed under in the equipment question.
 */
enum class Equipment(val id: Int, val category: EquipmentCategory, @StringRes val title: Int) {
    DUMBBELLS(1, EquipmentCategory.STANDALONE, R.string.equipment_dumbbells),
    BARBELL(2, EquipmentCategory.STANDALONE, R.string.equipment_barbell),
    EZ_BAR(3, EquipmentCategory.STANDALONE, R.string.equipment_ez_bar),
    TRAP_BAR(4, EquipmentCategory.STANDALONE, R.string.equipmentName_trapBar),
    SAFETY_BAR(5, EquipmentCategory.STANDALONE, R.string.equipmentName_safetyBar),
    RESISTANCE_BAND(6, EquipmentCategory.CABLE_PULLEY, R.string.equipment_resistance_band),
    FLAT_BENCH(7, EquipmentCategory.BENCHES, R.string.equipmentName_flatBench),
    ADJUSTABLE_BENCH(8, EquipmentCategory.BENCHES, R.string.equipmentName_adjustableBench),
    DECLINE_BENCH(9, EquipmentCategory.BENCHES, R.string.equipmentName_declineBench),
    FLAT_BENCH_WITH_RACK(10, EquipmentCategory.BENCHES, R.string.equipmentName_flatBenchWithRack),
    INCLINE_BENCH_WITH_RACK(11, EquipmentCategory.BENCHES, R.string.equipmentName_inclineBenchWithRack),
    DECLINE_BENCH_WITH_RACK(12, EquipmentCategory.BENCHES, R.string.equipmentName_declineBenchWithRack),
    SQUAT_RACK(13, EquipmentCategory.BENCHES, R.string.equipment_squat_rack),
    PREACHER_CURL_BENCH(14, EquipmentCategory.BENCHES, R.string.equipmentName_preacherCurlBench),
    ROW_BENCH(15, EquipmentCategory.BENCHES, R.string.equipmentName_rowBench),
    PULL_UP_BAR(16, EquipmentCategory.BODY_WEIGHT, R.string.equipment_pull_up_bar),
    DIP_BARS(17, EquipmentCategory.BODY_WEIGHT, R.string.equipmentName_dipBars),
    VERTICAL_BENCH(18, EquipmentCategory.BODY_WEIGHT, R.string.equipmentName_verticalBench),
    ROMAN_CHAIR(19, EquipmentCategory.BODY_WEIGHT, R.string.equipmentName_romanChair),
    GLUTE_HAM_RAISE_BENCH(20, EquipmentCategory.BODY_WEIGHT, R.string.equipmentName_gluteHamRaiseBench),
    SISSY_SQUAT_BENCH(21, EquipmentCategory.BODY_WEIGHT, R.string.equipmentName_sissySquatBench),
    SLING_TRAINER(22, EquipmentCategory.BODY_WEIGHT, R.string.equipment_sling_trainer),
    LAT_PULLDOWN(23, EquipmentCategory.CABLE_PULLEY, R.string.equipmentName_latPulldown),
    CABLE_TOWER(24, EquipmentCategory.CABLE_PULLEY, R.string.equipment_cable_tower),
    CABLE_CROSSOVER(25, EquipmentCategory.CABLE_PULLEY, R.string.equipmentName_cableCrossover),
    ROW_CABLE(26, EquipmentCategory.CABLE_PULLEY, R.string.equipmentName_rowCable),
    AB_MACHINES(27, EquipmentCategory.MACHINES, R.string.equipmentName_abMachines),
    BUTTERFLY(28, EquipmentCategory.MACHINES, R.string.equipmentName_butterfly),
    BUTTERFLY_REVERSE(29, EquipmentCategory.MACHINES, R.string.equipmentName_butterflyReverse),
    LEG_EXTENSION_MACHINES(30, EquipmentCategory.MACHINES, R.string.equipmentName_legExtensionMachines),
    LEG_CURL_MACHINES(31, EquipmentCategory.MACHINES, R.string.equipmentName_legCurlMachines),
    CHEST_PRESS_MACHINES(32, EquipmentCategory.MACHINES, R.string.equipmentName_chestPressMachines),
    LEG_PRESS_MACHINES(33, EquipmentCategory.MACHINES, R.string.equipmentName_legPressMachines),
    BICEPS_MACHINES(34, EquipmentCategory.MACHINES, R.string.equipmentName_bicepsMachines),
    SMITH_MACHINE(35, EquipmentCategory.MACHINES, R.string.equipmentName_smithMachine),
    HACK_SQUAT_MACHINES(36, EquipmentCategory.MACHINES, R.string.equipmentName_hackSquatMachines),
    LAT_PULLDOWN_MACHINES(37, EquipmentCategory.MACHINES, R.string.equipmentName_latPulldownMachines),
    ROW_MACHINES(38, EquipmentCategory.MACHINES, R.string.equipmentName_rowMachines),
    DEADLIFT_MACHINES(39, EquipmentCategory.MACHINES, R.string.equipmentName_deadliftMachines),
    BACK_EXTENSION_MACHINES(40, EquipmentCategory.MACHINES, R.string.equipmentName_backExtensionMachines),
    SHOULDER_PRESS_MACHINES(41, EquipmentCategory.MACHINES, R.string.equipmentName_shoulderPressMachines),
    LATERAL_RAISE_MACHINES(42, EquipmentCategory.MACHINES, R.string.equipmentName_lateralRaiseMachines),
    TRICEPS_MACHINES(43, EquipmentCategory.MACHINES, R.string.equipmentName_tricepsMachines),
    CALF_RAISE_MACHINES(44, EquipmentCategory.MACHINES, R.string.equipmentName_calfRaiseMachines),
    GLUTE_MACHINES(45, EquipmentCategory.MACHINES, R.string.equipmentName_gluteMachines),
    ALL_OTHER_MACHINES(46, EquipmentCategory.MACHINES, R.string.equipmentName_allOtherMachines),
    ;

    /** The equipment card's picture (a placeholder shape). */
    val drawable: Int get() = R.drawable.equipment_placeholder
}

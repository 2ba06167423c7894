/*
 * Five equipment groups, each pairing a lowercase string id with a title string resource.
 * getEntries returns the same entries object on each call, made once from values() when the class
 * loads.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import de.pelnomex.tim.mfc.R;

public enum EquipmentCategory {
    STANDALONE("free_weights", R.string.equipmentCategoryStandalone),
    BENCHES("benches_racks", R.string.equipmentCategoryBenches),
    BODY_WEIGHT("bodyweight", R.string.equipmentCategoryBodyweight),
    CABLE_PULLEY("cable", R.string.equipmentCategoryCableTensions),
    MACHINES("machines", R.string.equipmentCategoryMachines);

    /**
     * A string key such as "free_weights", separate from the constant's name.
     */
    private final String id;

    private final int title;

    EquipmentCategory(String id, int title) {
        this.id = id;
        this.title = title;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }

    public final int getTitle() {
        return this.title;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());
}

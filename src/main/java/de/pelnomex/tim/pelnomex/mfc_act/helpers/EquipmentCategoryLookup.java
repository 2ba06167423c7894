package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public final class EquipmentCategoryLookup {
    /**
     * Finds the entry with the given id.
     *
     * @param id The id to look for.
     * @return The entry with the given id, or null if not found.
     */
    public static Equipment findById(int id) {
        // Scans the Equipment values; the first entry with a matching id wins.
        for (Equipment category : Equipment.values()) {
            if (category.getId() == id) {
                return category;
            }
        }
        return null;
    }
}

/*
 * Three results of locating a week: the current week, another week, or none found.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public enum WeekStatus {
    CURRENT_WEEK,
    OTHER_WEEK,
    NOT_FOUND;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());
}

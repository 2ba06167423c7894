/*
 * Enum of two grid-end kinds; getEntries returns a single EnumEntries built from values() at class
 * load.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

public enum GridEndType {
    EndOfRow,
    EndOfGrid;
    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

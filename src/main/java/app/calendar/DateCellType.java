/*
 * Enum of three date-cell kinds; getEntries returns one EnumEntries built from values() at class
 * load.
 */
package app.calendar;

import kotlin.enums.EnumEntries;

public enum DateCellType {
    InDate, MonthDate, OutDate;

    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

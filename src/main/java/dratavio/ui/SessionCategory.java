/*
 * Two session categories; the entries list is built once from values() and returned by getEntries.
 */
package dratavio.ui;

import kotlin.enums.EnumEntries;

public enum SessionCategory {
    GENERAL,
    MUSIC;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

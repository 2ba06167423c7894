/*
 * Three sort orders, and getEntries returns one shared list created from values() at
 * initialization.
 */
package app.animation.compose;

import kotlin.enums.EnumEntries;

public enum SortType {
    NORMAL,
    BEST_PRICE,
    POPULAR;

    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

/*
 * Three progress levels, with the entries list built once from values() and cached.
 */
package app.ui.composables;

import kotlin.enums.EnumEntries;

public enum ProgressState {
    DEFAULT,
    PARTLY_FINISHED,
    FINISHED;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

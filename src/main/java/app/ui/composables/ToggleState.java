/*
 * Three card states. CardContent treats DISABLED as not clickable and replaces its click action.
 */
package app.ui.composables;

import kotlin.enums.EnumEntries;

public enum ToggleState {
    SELECTED,
    ENABLED,
    DISABLED;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

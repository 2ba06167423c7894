/*
 * Three prompt display states, INVISIBLE, COLLAPSED and EXPANDED, listed by ENTRIES in that order.
 */
package app.setinput;

import kotlin.enums.EnumEntries;

public enum RirPromptState {
    INVISIBLE, COLLAPSED, EXPANDED;

    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

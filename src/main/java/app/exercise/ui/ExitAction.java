/*
 * Four exit choices, NONE, FINISH, MENU and DISCARD; values() goes once through
 * com.bumptech.glide.d_2.i and getEntries returns that result.
 */
package app.exercise.ui;

import kotlin.enums.EnumEntries;

public enum ExitAction {
    NONE, FINISH, MENU, DISCARD;
    private static final EnumEntries entries;

    static {
        ExitAction[] values = values();
        entries = com.bumptech.glide.d_2.i(values);
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}

package app.exercise.ui;

import rp.a_2;

/**
 * entries is built once from values() when the enum class initializes.
 */
public enum ExitAction {
    NONE, FINISH, MENU, DISCARD;
    private static final a_2 entries;

    static {
        ExitAction[] values = values();
        entries = com.bumptech.glide.d_2.i(values);
    }

    public static a_2 getEntries() {
        return entries;
    }
}

/*
 * Three screen kinds, IN_APP, TRANSITION and ONBOARDING; values() goes once through
 * com.bumptech.glide.d_2.i and getEntries returns that result.
 */
package app.onboarding3;

import kotlin.enums.EnumEntries;

public enum ScreenKind {
    IN_APP, TRANSITION, ONBOARDING;
    private static final EnumEntries entries;

    static {
        ScreenKind[] values = values();
        entries = com.bumptech.glide.d_2.i(values);
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}

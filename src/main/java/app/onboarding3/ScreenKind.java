package app.onboarding3;

import rp.a_2;

/**
 * entries is built once from values() when the enum class initializes.
 */
public enum ScreenKind {
    IN_APP, TRANSITION, ONBOARDING;
    private static final a_2 entries;

    static {
        ScreenKind[] values = values();
        entries = com.bumptech.glide.d_2.i(values);
    }

    public static a_2 getEntries() {
        return entries;
    }
}

package app.onboarding3;

import rp.a_2;

/**
 * Each route carries its path string. entries is built once from values() when the class
 * initializes.
 */
public enum NavRoute {
    LOGIN("/login");
    private static final a_2 entries;

    static {
        NavRoute[] values = values();
        entries = com.bumptech.glide.d_2.i(values);
    }

    private final String path;
    
    NavRoute(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public static a_2 getEntries() {
        return entries;
    }
}

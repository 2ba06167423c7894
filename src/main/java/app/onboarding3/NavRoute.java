/*
 * One route, LOGIN, with path "/login" read through getPath; values() goes once through
 * com.bumptech.glide.d_2.i for getEntries.
 */
package app.onboarding3;

import kotlin.enums.EnumEntries;

public enum NavRoute {
    LOGIN("/login");
    private static final EnumEntries entries;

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

    public static EnumEntries getEntries() {
        return entries;
    }
}

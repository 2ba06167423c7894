/*
 * Names the two HTTP methods, GET and POST, and exposes their entries through getEntries.
 */
package net.ellazo;

import rp.EnumEntries;

public enum HttpMethod {
    GET,
    POST;

    private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Enumerates three content kinds, Text, Image and Web, with a companion object and an entries list
 * built once from values().
 */
package content;

import kotlin.enums.EnumEntries;

public enum ContentType {
    Text,
    Image,
    Web;

    public static final ContentTypeCompanion Companion = new ContentTypeCompanion();
    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

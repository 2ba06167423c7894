/*
 * Three polymorphism modes. The entries are built once from values() and cached for getEntries.
 */
package json.model;

public enum PolymorphismMode {
    NONE,

    ALL_JSON_OBJECTS,

    POLYMORPHIC;

    private static final kotlin.enums.EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}

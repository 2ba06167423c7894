/*
 * Maps each animatable property to a camel-case name such as "translationX", which getLabel
 * returns unchanged. getEntries returns one shared EnumEntries object built from values() when the
 * enum is initialized.
 */
package analytics.json;

public enum AnimatedProperty {
    ALPHA("alpha"),
    BACKGROUND_COL("backgroundColor"),
    PROGRESS("progress"),
    SCROLL_X("scrollX"),
    TEXT_COL("textColor"),
    TRANSLATION_X("translationX"),
    TRANSLATION_Y("translationY");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private AnimatedProperty(String str) {
        this.label = str;
    }
}

/*
 * Four focus states a training component can take, with the entries also exposed as a Kotlin
 * EnumEntries list.
 */
package app.training.ui;

public enum ComponentFocusState {
    INACTIVE,
    ACTIVE,
    FOCUSSED,
    INVISIBLE;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same object on every
     * call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

package app.training.ui;

public enum ComponentFocusState {
    INACTIVE,
    ACTIVE,
    FOCUSSED,
    INVISIBLE;

    /**
     * Built once from values(); getEntries returns this same object.
     */
    private static final rp.a_2 $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static rp.a_2 getEntries() {
        return $ENTRIES;
    }
}

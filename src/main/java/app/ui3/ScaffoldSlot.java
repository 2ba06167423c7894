package app.ui3;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    /**
     * Entries wrap values() once, in declaration order.
     */
    private static final rp.a_2 $entries = com.bumptech.glide.d_2.i(values());

    public static rp.a_2 getEntries() {
        return $entries;
    }
}

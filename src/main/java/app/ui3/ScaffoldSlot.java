/*
 * Five scaffold slots; their EnumEntries list is built once and shared by every caller.
 */
package app.ui3;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;

    private static final kotlin.enums.EnumEntries $entries = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $entries;
    }
}

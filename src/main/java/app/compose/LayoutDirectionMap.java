/*
 * A lookup table from each LayoutDirection ordinal to a small case number, filled once when the
 * class loads.
 */
package app.compose;

public abstract class LayoutDirectionMap {
    // Maps layout direction ordinals to switch case indices.
    public static final int[] LAYOUT_DIRECTION_ORDINALS;

    static {
        // The array is sized to the runtime enum, so any constant not listed below keeps the value
        // 0.
        int[] ordinals = new int[androidx.compose.ui.unit.LayoutDirection.values().length];
        try {
            // Each store is guarded by a catch for NoSuchFieldError, so a constant missing at
            // runtime leaves its slot at 0 and class loading still succeeds.
            ordinals[androidx.compose.ui.unit.LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.compose.ui.unit.LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        LAYOUT_DIRECTION_ORDINALS = ordinals;
    }
}

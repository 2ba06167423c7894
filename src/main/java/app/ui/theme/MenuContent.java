/*
 * Holds a lookup table from Layout.Alignment ordinals to case numbers: ALIGN_NORMAL 1,
 * ALIGN_CENTER 2, ALIGN_OPPOSITE 3, and every other ordinal 0.
 */
package app.ui.theme;

import android.text.Layout;

public abstract class MenuContent {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    // Maps Layout.Alignment ordinals to switch case indices
    static {
        int[] ordinals = new int[Layout.Alignment.values().length];
        // Each constant is set in its own try, so a constant missing at runtime leaves only its
        // own slot at 0.
        try {
            ordinals[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}

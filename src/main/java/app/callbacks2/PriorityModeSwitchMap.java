/*
 * Maps PriorityMode ordinals to the case numbers 1 to 3 used by switches on that enum; a constant
 * not listed stays 0.
 */
package app.callbacks2;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode;

// Maps enum ordinals to switch case indexes.
public abstract class PriorityModeSwitchMap {
    public static final int[] ORDINAL_MAP = new int[PriorityMode.values().length];

    static {
        // Each store has its own try, so a constant missing at run time is skipped without
        // stopping the rest of the table.
        try {
            ORDINAL_MAP[PriorityMode.PRIORITIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[PriorityMode.DE_PRIORITIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINAL_MAP[PriorityMode.EXCLUDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

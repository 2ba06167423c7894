/*
 * Lookup table from TrainingPhase ordinals to case numbers: DELOAD maps to 1, REENTRY to 2 and
 * NONE to 3.
 */
package app.ui.composables;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPhase;

public abstract class CheckedChangeListener {
    public static final int[] $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$TrainingPhase;

    static {
        // The array has one slot per phase, and any phase not listed stays 0. Each assignment
        // catches NoSuchFieldError, so a missing constant leaves its slot at 0 and class loading
        // still succeeds.
        int[] mapping = new int[TrainingPhase.values().length];
        try {
            mapping[TrainingPhase.DELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TrainingPhase.REENTRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TrainingPhase.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$pelnomex$tim$pelnomex$mfc_act$helpers$TrainingPhase = mapping;
    }
}

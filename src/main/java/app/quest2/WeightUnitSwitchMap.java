/*
 * Maps WeightUnit ordinals to switch case numbers: KILO 1, POUND 2, others 0.
 */
package app.quest2;

import de.talmeria.common.data.user.WeightUnit;

// Maps weight units to switch case indices
public abstract class WeightUnitSwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$WeightUnit;

    static {
        int[] map = new int[WeightUnit.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so the other entries still
        // get filled.
        try {
            map[WeightUnit.KILO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WeightUnit.POUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$mfc$common$data$user$WeightUnit = map;
    }
}

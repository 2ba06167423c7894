/*
 * Fills a static int table once at class load, keyed by Gender ordinal: Female maps to 1, Male to
 * 2, and any other constant is left at the default 0.
 */
package app.callbacks2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderSwitchMap {

    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        // Length equals Gender.values().length, so indexing by any ordinal stays in bounds.
        int[] ordinals = new int[Gender.values().length];
        // a constant missing at runtime is simply left unmapped
        try {
            ordinals[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = ordinals;
    }

}

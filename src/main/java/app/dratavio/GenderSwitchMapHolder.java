/*
 * Builds, once at class load, an int array indexed by Gender ordinal, mapping Female to 1, Male to
 * 2 and every other constant to 0; a constant missing at runtime is skipped via NoSuchFieldError.
 */
package app.dratavio;

import de.talmeria.common.data.user.privatedata.Gender;

/** Switch table from Gender ordinals to case numbers. */
public abstract class GenderSwitchMapHolder {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        int[] is = new int[Gender.values().length];
        try {
            is[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = is;
    }
}

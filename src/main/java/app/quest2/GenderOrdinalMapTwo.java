/*
 * Builds a table at class load, indexed by Gender ordinal, that holds 1 for Female, 2 for Male and
 * 0 for any other constant. Each entry has its own guard, so a NoSuchFieldError skips only that
 * entry.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderOrdinalMapTwo {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        int[] ordinals = new int[Gender.values().length];
        try {
            ordinals[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            ordinals[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = ordinals;
    }
}

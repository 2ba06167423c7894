/*
 * Builds a table, indexed by Gender ordinal, that turns each gender into a fixed case number:
 * Female gives 1, Male gives 2, and any other constant gives 0.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        final int[] $switchMap$de$mfc$common$data$user$privatedata$Gender = new int[Gender.values().length];
        // Catching NoSuchFieldError lets the class still initialize if the Gender class loaded at
        // run time has no such constant; that slot then stays 0.
        try {
            $switchMap$de$mfc$common$data$user$privatedata$Gender[Gender.Female.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            $switchMap$de$mfc$common$data$user$privatedata$Gender[Gender.Male.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = $switchMap$de$mfc$common$data$user$privatedata$Gender;
    }
}

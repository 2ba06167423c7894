/*
 * Builds its own array with the same mapping as GenderSwitchMap: indexed by Gender ordinal, Female
 * gives 1, Male gives 2 and any other constant gives 0.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderSwitchMapAlt {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        final int[] $switchMap$de$mfc$common$data$user$privatedata$Gender = new int[Gender.values().length];
        // Each assignment sits in its own try, so a run-time Gender class without that constant
        // leaves only its own slot at 0 instead of failing class initialization.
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

/*
 * Lookup table from Gender ordinals to case numbers: Female maps to 1, Male to 2, and any other
 * value to 0. A constant that cannot be found is skipped through the caught NoSuchFieldError.
 */
package profile2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderMapping {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        int[] mapping = new int[Gender.values().length];
        try {
            mapping[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = mapping;
    }
}

/*
 * Holds the same Gender table as BodyShapeGenderSwitchMap, indexed by ordinal: Female gives 1,
 * Male gives 2, and any other or missing constant stays 0.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

public abstract class GenderSwitchMap2 {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        final int[] genderMapping = new int[Gender.values().length];
        try {
            genderMapping[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            genderMapping[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = genderMapping;
    }
}

/*
 * Builds two ordinal lookup tables at class load. The Gender table maps Female to 1 and Male to 2.
 * The TypicalWeightChange table maps FAST_GAIN, BALANCED and SLOW_GAIN to 1, 2 and 3. Slots for
 * any other constants stay 0.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange;
import de.talmeria.common.data.user.privatedata.Gender;

public abstract class WeightChangeSwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;
    public static final int[] $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$TypicalWeightChange;

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at runtime
        // raises NoSuchFieldError only for that entry and the rest of the table is still filled.
        int[] genderOrdinals = new int[Gender.values().length];
        try {
            genderOrdinals[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            genderOrdinals[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = genderOrdinals;
        int[] weightChangeOrdinals = new int[TypicalWeightChange.values().length];
        try {
            weightChangeOrdinals[TypicalWeightChange.FAST_GAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            weightChangeOrdinals[TypicalWeightChange.BALANCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            weightChangeOrdinals[TypicalWeightChange.SLOW_GAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$TypicalWeightChange = weightChangeOrdinals;
    }
}

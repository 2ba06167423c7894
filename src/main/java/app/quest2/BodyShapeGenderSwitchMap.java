/*
 * Builds two tables, indexed by enum ordinal, that turn BodyShape constants into the case numbers
 * 1 to 3 and Gender constants into 1 to 2. Switches can then test these numbers without depending
 * on ordinal order. Each entry has its own try, so a constant missing at runtime leaves only its
 * own slot at 0.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape;
import de.talmeria.common.data.user.privatedata.Gender;

public abstract class BodyShapeGenderSwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$BodyShape;
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        // Sized by values().length so every ordinal has a slot, whether it is mapped or not.
        final int[] bodyShapeMapping = new int[BodyShape.values().length];
        try {
            bodyShapeMapping[BodyShape.SLENDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bodyShapeMapping[BodyShape.AVERAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bodyShapeMapping[BodyShape.HEAVY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$BodyShape = bodyShapeMapping;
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

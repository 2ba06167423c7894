/*
 * Builds a table at class load, indexed by EverydayActivity ordinal, that holds 1, 2 or 3 for
 * MOSTLY_INACTIVE, ACTIVE and VERY_ACTIVE; any other slot stays 0.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;

// Maps EverydayActivity ordinals to switch case labels.
public abstract class EverydayActivitySwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$EverydayActivity;

    static {
        int[] iArr = new int[EverydayActivity.values().length];
        // Swallowing NoSuchFieldError lets a missing constant leave its slot at 0 instead of
        // failing class initialization.
        try {
            iArr[EverydayActivity.MOSTLY_INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EverydayActivity.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EverydayActivity.VERY_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$EverydayActivity = iArr;
    }
}

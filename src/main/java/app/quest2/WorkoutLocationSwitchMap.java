/*
 * Builds a table indexed by WorkoutLocation ordinal in which only HOME maps to 1 and every other
 * location stays 0.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation;

public abstract class WorkoutLocationSwitchMap {
    public static final int[] $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation;

    static {
        final int[] $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation = new int[WorkoutLocation.values().length];
        // The NoSuchFieldError catch lets initialization finish if the run-time WorkoutLocation
        // class has no HOME constant, leaving every slot at 0.
        try {
            $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation[WorkoutLocation.HOME.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation = $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation;
    }
}

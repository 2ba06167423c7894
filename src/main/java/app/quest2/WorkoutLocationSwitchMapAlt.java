/*
 * Keeps a separate table with the same mapping as WorkoutLocationSwitchMap: indexed by
 * WorkoutLocation ordinal, HOME gives 1 and any other location gives 0.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation;

public abstract class WorkoutLocationSwitchMapAlt {
    public static final int[] $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation;

    static {
        final int[] $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation = new int[WorkoutLocation.values().length];
        // Wrapped in a try so that a run-time WorkoutLocation class without HOME still lets this
        // class initialize, with every slot left at 0.
        try {
            $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation[WorkoutLocation.HOME.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation = $switchMap$de$mfc$common$data$user$onboardingQuest$enums$WorkoutLocation;
    }
}

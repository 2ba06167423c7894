package de.talmeria.common.data.user.onboardingQuest.enums;

/**
 * The equipment the user trains with, from the onboarding questionnaire. Enum.valueOf matches these
 * names exactly.
 */
public enum WorkoutEquipment {
    BODYWEIGHT_ONLY,
    MINIMAL_EQUIPMENT,
    LARGE_GYM,
    SMALL_GYM,
    HOME_GYM
}

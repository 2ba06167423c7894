/*
 * Onboarding choices for how active everyday life is, in three steps.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum EverydayActivity {
    MOSTLY_INACTIVE,
    ACTIVE,
    VERY_ACTIVE
}

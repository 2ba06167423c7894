/*
 * Onboarding choices for a body region with an injury, plus NONE.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum InjuryRegion {
    NONE,
    BACK,
    KNEE,
    SHOULDER,
    ELBOW
}

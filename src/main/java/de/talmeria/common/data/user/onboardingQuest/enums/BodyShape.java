/*
 * Three onboarding choices for current body shape: slender, average or heavy.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum BodyShape {
    SLENDER,
    AVERAGE,
    HEAVY
}

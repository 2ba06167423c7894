/*
 * Onboarding choices for what motivates the user, plus NONE.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum Motivation {
    LOOK,
    FEEL,
    FIT,
    HEALTH,
    STRESS,
    STRENGTH,
    NONE
}

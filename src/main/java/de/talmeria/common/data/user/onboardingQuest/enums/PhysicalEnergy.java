/*
 * Onboarding choices describing the daily pattern of physical energy.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum PhysicalEnergy {
    LOW,
    POST_LUNCH_SLUMP,
    DRAGGING_BEFORE_MEALS,
    HIGH
}

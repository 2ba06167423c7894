/*
 * Onboarding answer buckets for how long ago, if ever, the best body shape was.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum BestBodyShapeTime {
    LESS_THAN_ONE_YEAR,
    ONE_TO_THREE_YEARS,
    MORE_THAN_THREE_YEARS,
    NEVER
}

/*
 * Onboarding choices for an upcoming event tied to the goal, including OTHER and NO.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum GoalEvent {
    VACATION,
    WEDDING,
    SPORTING_EVENT,
    BIRTHDAY,
    REUNION,
    OTHER,
    NO
}

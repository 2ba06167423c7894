/*
 * Onboarding answer choices for an issue: plan, motivation, knowledge, results, time or none.
 */
package de.talmeria.common.data.user.onboardingQuest.enums;

public enum Issue {
    PLAN,
    MOTIVATION,
    KNOWLEDGE,
    RESULTS,
    TIME,
    NONE
}

/*
 * Enumerates three onboarding actions; the constants carry no fields or behavior.
 */
package app.callbacks2;

public enum OnboardingAction {
    UPDATE_QUESTION,
    UPDATE_CATEGORY,
    BACK_TO_WELCOME
}

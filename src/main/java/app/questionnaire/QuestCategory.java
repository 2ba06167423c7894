package app.questionnaire;

/**
 * Which questionnaire a question list is asked for: the onboarding after the welcome screen,
 * the in-app profile pages (account details, training profile, nutrition profile), or every
 * question that a complete user must have answered (backward compatibility check).
 */
public enum QuestCategory {
    ONBOARDING,
    IN_APP,
    RUEKO
}

package app.quest;

/**
 * One row of a question summary list (profile pages): a question with its answer
 * (callbacks2.OnboardingQuestionLogger), or a header, footer or spacer row. The row's class tells
 * the list which view it gets.
 */
public abstract class BaseFooterItem {
}

package questionnaire;

import app.questionnaire.QuestAnswerType;
import app.questionnaire.QuestCategory;

import de.talmeria.common.data.User;

import java.util.List;

/**
 * A funnel of questions: for a user and a questionnaire, the question groups in the order they
 * are asked (one inner list per onboarding category or profile page).
 */
public interface QuestionSource {

    List<List<QuestAnswerType>> getQuestIDs(User user, QuestCategory category);

    /** The number of onboarding categories. */
    int getNumberOfCategories();
}

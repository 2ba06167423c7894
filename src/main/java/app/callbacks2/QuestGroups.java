package app.callbacks2;

import app.questionnaire.QuestAnswerType;

/**
 * Groups of questions that dialogs treat alike.
 */
public final class QuestGroups {
    /** Questions answered by typing: their editor opens with the keyboard shown. */
    public static final QuestAnswerType[] keyboardQuests = { QuestAnswerType.FIRST_NAME };

    private QuestGroups() {
    }
}

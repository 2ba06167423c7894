package app.quest;

import app.questionnaire.QuestAnswerType;

import java.util.ArrayList;

/**
 * Data holder for a quest with several answer options.
 */
public final class QuestWithAnswers
{

	/**
	 * the quest itself
	 */
	public final QuestAnswerType quest;
	/**
	 * the answers
	 */
	public final ArrayList answers;

	/**
	 * Keeps the given list itself, so later changes to it show through.
	 */
	public QuestWithAnswers(final QuestAnswerType quest, final ArrayList answers)
	{
		this.quest = quest;
		this.answers = answers;
	}
}

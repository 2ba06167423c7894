package app.ui3

import app.callbacks2.OnboardingQuestionLogger
import app.questionnaire.QuestAnswerType
import app.questionnaire.QuestCategory

/**
 * The position in the onboarding questionnaire: the category (1 based, row 0 of the question
 * table is the UNKNOWN row) and the question within it (0 based). The current question is read
 * from the funnel on every call, so it follows the answers given so far; a position past the end
 * of a category, or past the last category, reads as UNKNOWN.
 */
class QuestSequence {
    var katNumber: Int = 0
    var questNumber: Int = 0

    var categoryNumber: Int
        get() = katNumber
        set(value) { katNumber = value }

    var questionNumber: Int
        get() = questNumber
        set(value) { questNumber = value }

    fun currentQuestType(): QuestAnswerType? = currentAnswerType()

    fun currentAnswerType(): QuestAnswerType {
        val questions = OnboardingQuestionLogger.getCurrentQuestions(QuestCategory.ONBOARDING)
        return questions.getOrNull(katNumber)?.getOrNull(questNumber) ?: QuestAnswerType.UNKNOWN
    }
}

/*
 * Renders quest header art through Compose. The branch for any mode other than 0 picks a category
 * image from the user's gender and age-category answer. Both branches skip their work when the
 * composer reports unchanged arguments.
 */
package app.quest2

import androidx.compose.runtime.Composer
import app.questionnaire.QuestAnswerType
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender

// Mode 0 wraps a mode-1 instance as composable content; any other mode draws the category image.
internal class QuestContentLambda(
    private val owner: ComposableQuestFragment,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // When the low two bits of changed equal 0b10, the arguments are known to be unchanged.
        // Only then, and only while the composer is skipping, is the body skipped to its group
        // end.
        val parametersChanged = changed and 0b11 != 0b10
        when (mode) {
            0 -> if ((parametersChanged || !composerImpl.skipping)) {
                kp.e0_2.d(n1.f_2.c(-1331433081, QuestContentLambda(owner, 1), composerImpl), composerImpl, 6)
            } else composerImpl.skipToGroupEnd()
            else -> if ((parametersChanged || !composerImpl.skipping)) {
                // A missing gender defaults to male and an unmatched age answer defaults to the
                // twenties option, so neither answer has to be set for an image to be chosen.
                val gender = owner.user.privateData.gender ?: Gender.Male
                val questAgeCategory = QuestAnswerType.AGE_CATEGORY.getAnswer(owner.user) as AgeCategory?
                val ageCategory = AgeCategoryOption.entries.firstOrNull { it.category == questAgeCategory } ?: AgeCategoryOption.TWENTIES
                CategoryImage(gender, ageCategory, composerImpl, 0)
            } else composerImpl.skipToGroupEnd()
        }
    }
}

/*
 * Shows the everyday-activity choices as a single-answer quest and stores the chosen category as
 * the answer. On each change it also writes a matching activity factor into the user's misc data.
 */
package app.quest2

import app.ui.composables.OptionItemData
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity
import de.pelnomex.tim.mfc.R
import java.io.Serializable

internal class EverydayActivityQuest : OptionQuestFragment<EverydayActivityOption>() {
    override fun getOptions() = EverydayActivityOption.entries
    override fun findSelectedOption() = EverydayActivityOption.entries.firstOrNull { it.category == answer }
    override fun toAnswer(option: EverydayActivityOption): Serializable = option.category
    override fun toListItem(option: EverydayActivityOption) =
        OptionItemData(option.title, option.emoji, 4)
    override fun getTitleRes() = R.string.quest_everyday_activity_title
    override fun onAnswerChanged(option: EverydayActivityOption) {
        // Mostly inactive maps to 1.25, active to 1.5 and very active to 1.75; any other category
        // falls back to 1.5, the same as active.
        user.miscData.activityFactor = when(option.category) {
        EverydayActivity.MOSTLY_INACTIVE -> 1.25f
        EverydayActivity.ACTIVE -> 1.5f
        EverydayActivity.VERY_ACTIVE -> 1.75f
        else -> 1.5f
    }
    }
}

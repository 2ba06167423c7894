/*
 * A single-answer quest listing the sleep options. The stored answer is the chosen option's
 * category, and a saved answer is matched back to the first option with that category.
 */
package app.quest2

import app.ui.composables.OptionItemData
import de.pelnomex.tim.mfc.R
import java.io.Serializable

internal class UsualSleepQuest : OptionQuestFragment<SleepOption>() {
    override fun getOptions() = SleepOption.entries
    override fun findSelectedOption() = SleepOption.entries.firstOrNull { it.category == answer }
    override fun toAnswer(option: SleepOption): Serializable = option.category
    override fun toListItem(option: SleepOption) =
        OptionItemData(option.title, option.emoji, 5)
    override fun getTitleRes() = R.string.quest_usual_sleep_title
}

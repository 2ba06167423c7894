/*
 * Quest step asking what event the goal is for. It lists GoalEventOption.shuffled as
 * title-and-emoji rows and stores the picked option's GoalEvent category as the answer.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import ui11.OptionItem

class GoalEventQuestFragment : OptionQuestFragment<GoalEventOption>() {
    override fun getTitleRes(): Int = R.string.quest_goal_event_title
    override fun getSubtitleRes(): Int? = R.string.quest_goal_event_subtitle
    override fun getOptions(): List<GoalEventOption> = GoalEventOption.shuffled
    override fun toListItem(option: GoalEventOption) = OptionItem(text = option.title, emoji = option.emoji)
    override fun toAnswer(option: GoalEventOption) = option.category
    /**
     * Reverses toAnswer. Returns null when nothing is answered yet or no option has a matching
     * category.
     */
    override fun findSelectedOption(): GoalEventOption? = GoalEventOption.shuffled.find { it.category == answer }
}

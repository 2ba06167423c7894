/*
 * Offers every GoalChoice as a list item and stores the chosen one's category as the answer. The
 * selected option is the first choice whose category equals the stored answer.
 */
package app.quest2

import app.ui.composables.ListItemData
import de.pelnomex.tim.mfc.R
import java.io.Serializable

class GoalQuestion : OptionQuestFragment<GoalChoice>() {

    override fun getTitleRes() = R.string.quest_goal_title

    override fun getOptions(): List<GoalChoice> = GoalChoice.entries

    override fun findSelectedOption(): GoalChoice? = GoalChoice.entries.find { it.category == answer }

    override fun toListItem(option: GoalChoice) = ListItemData(option.text, option.emoji)

    override fun toAnswer(option: GoalChoice): Serializable = option.category
}

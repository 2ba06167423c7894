/*
 * Issue step that lists every IssueOption with its text and emoji. It maps between these options
 * and the Issue values held in the answer.
 */
package app.quest2

import app.ui.composables.ListItem
import de.talmeria.common.data.user.onboardingQuest.enums.Issue
import de.pelnomex.tim.mfc.R

class IssuesQuestFragment : SingleChoiceQuestFragment<IssueOption>() {

    override fun getOptions(): List<IssueOption> = IssueOption.entries
    override fun getCurrentAnswer(): Any = IssueOption.NONE

    override fun toItems(options: List<IssueOption>): ArrayList<Issue> {
        return ArrayList(options.map { it.category })
    }

    override fun getSelectableItems(): ArrayList<IssueOption> {
        // Keeps only answer entries that are Issue values with a matching IssueOption. Any others
        // are dropped without notice.
        return (answer as List<*>).filterIsInstance<Issue>().mapNotNullTo(ArrayList()) { option -> IssueOption.entries.find { it.category == option } }
    }

    override fun toListItem(option: IssueOption) = ListItem(title = option.text, emojiIcon = option.emoji)

    override fun getTitleRes(): Int = R.string.quest_issues_title
}

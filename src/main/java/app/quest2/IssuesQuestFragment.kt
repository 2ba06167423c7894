package app.quest2

import app.ui.composables.ListItem
import de.talmeria.common.data.user.onboardingQuest.enums.Issue
import de.pelnomex.tim.mfc.R

class IssuesQuestFragment : SingleChoiceQuestFragment<IssueOption>() {

    override val options: List<IssueOption> get() = IssueOption.entries
    override val currentAnswer: Any get() = IssueOption.NONE

    /**
     * Answers are stored as Issue categories, not as option entries.
     */
    override fun getItems(options: List<IssueOption>): ArrayList<Issue> {
        return ArrayList(options.map { it.category })
    }

    override fun getItemsForSelection(): ArrayList<IssueOption> {
        // Entries that are not Issue, or that match no option, are dropped.
        return (answer as List<*>).filterIsInstance<Issue>().mapNotNullTo(ArrayList()) { option -> IssueOption.entries.find { it.category == option } }
    }

    override fun toListItem(option: IssueOption) = ListItem(title = option.text, emojiIcon = option.emoji)

    override val titleRes: Int get() = R.string.quest_issues_title
}

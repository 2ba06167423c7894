package app.quest2

import app.ui.composables.BadgeInfo
import app.ui.composables.ListItem
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SplitType

class SplitQuestFragment : OptionQuestFragment<SplitType>() {
    /**
     * The list is indexed by the available training day count, so the table needs an entry for
     * every day count that can occur.
     */
    override fun getOptions() = SplitType.SPLITS_PER_TRAINING_DAYS[user.trainData.availableTrainingdays.toInt()].toList()

    override fun findSelectedOption(): SplitType? {
        val selectedId = answer as Int
        // Returns null when the stored id is not among the splits for the current day count.
        return getOptions().find { it.id == selectedId }
    }
    override fun toAnswer(option: SplitType) = option.id
    override fun toListItem(option: SplitType): ListItem {
        val recommendedBadge = BadgeInfo(R.string.recommended).takeIf { option.isRecommended }
        // Only recommended splits get the badge; for the others the badge is null.
        return ListItem(title = option.titleRes, subtitle = option.descriptionRes, subtitleBadge = recommendedBadge)
    }

    override fun getTitleRes() = R.string.quest_split_title
}

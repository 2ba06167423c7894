/*
 * Injury region step built on SingleChoiceQuestFragment. It offers every InjuryRegionOption and
 * shows a gender-specific image for each one. It also converts between these options and the
 * InjuryRegion values that are stored as the answer.
 */
package app.quest2

import android.os.Bundle
import de.talmeria.common.data.user.onboardingQuest.enums.InjuryRegion
import de.talmeria.common.data.user.privatedata.Gender
import app.ui.composables.ItemAlignment
import app.ui.composables.ListItem
import de.pelnomex.tim.mfc.R

class InjuryRegionQuestFragment : SingleChoiceQuestFragment<InjuryRegionOption>() {

    /**
     * Set in onCreate, which runs before toListItem reads it to pick the image.
     */
    lateinit var gender: Gender

    override fun toItems(options: List<InjuryRegionOption>): ArrayList<InjuryRegion> {
        return ArrayList(options.map { it.category })
    }

    override fun getSelectableItems(): ArrayList<InjuryRegionOption> {
        // Keeps only answer entries that are InjuryRegion values with a matching option. Any other
        // entries are dropped.
        return (answer as List<*>).filterIsInstance<InjuryRegion>().mapNotNullTo(ArrayList()) { option -> InjuryRegionOption.entries.find { it.category == option } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gender = user.privateData.gender ?: Gender.Male
    }

    override fun getOptions(): List<InjuryRegionOption> = InjuryRegionOption.entries
    override fun getCurrentAnswer(): Any = InjuryRegionOption.NONE

    /**
     * An option with no image for the user's gender falls back to the cross-mark emoji and is
     * aligned to the start.
     */
    override fun toListItem(option: InjuryRegionOption): ListItem {
        val icon = when (gender) {
            Gender.Female -> option.imageFemale
            Gender.Male -> option.imageMale
        }
        return ListItem(title = option.title, emojiIcon = if (icon == null) R.string.emoji_crossMark else null, icon = icon, alignment = ItemAlignment.START)
    }

    override fun getTitleRes(): Int = R.string.quest_injury_regions_title
}

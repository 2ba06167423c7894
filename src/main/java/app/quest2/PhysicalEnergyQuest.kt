/*
 * Offers every PhysicalEnergyOption as a start-aligned list item and stores the chosen option's
 * category as the answer. findSelectedOption compares that stored answer with each category and
 * returns null when none matches.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import app.ui.composables.ListItemAlignment
import app.ui.composables.ListItemData
import java.io.Serializable

class PhysicalEnergyQuest : OptionQuestFragment<PhysicalEnergyOption>() {

    override fun getOptions(): List<PhysicalEnergyOption> = PhysicalEnergyOption.entries

    override fun findSelectedOption(): PhysicalEnergyOption? = PhysicalEnergyOption.entries
        .firstOrNull { it.category == this.answer }

    override fun toAnswer(option: PhysicalEnergyOption): Serializable = option.category

    override fun toListItem(option: PhysicalEnergyOption): ListItemData = option.run {
        ListItemData(
            title = title,
            icon = icon,
            alignment = ListItemAlignment.START
        )
    }

    override fun getTitleRes(): Int = R.string.quest_physical_energy_title

}

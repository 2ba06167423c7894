/*
 * A single-answer quest listing the water-consumption options, each with a description. The stored
 * answer is the chosen option's category, and a saved answer is matched back to the first option
 * whose category equals it.
 */
package app.quest2

import app.ui.composables.OptionItemData
import de.pelnomex.tim.mfc.R
import java.io.Serializable

internal class WaterConsumptionQuest : OptionQuestFragment<WaterConsumptionOption>() {
    override fun getOptions() = WaterConsumptionOption.entries
    override fun findSelectedOption() = WaterConsumptionOption.entries.firstOrNull { it.category == answer }
    override fun toAnswer(option: WaterConsumptionOption): Serializable = option.category
    override fun toListItem(option: WaterConsumptionOption) =
        OptionItemData(option.title, option.emoji, 5, option.description)
    override fun getTitleRes() = R.string.quest_water_consumption_title
}

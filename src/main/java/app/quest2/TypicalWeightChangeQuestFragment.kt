/*
 * Quest step asking how the user's weight usually changes. It lists WeightChangeOption entries in
 * declaration order as text-and-emoji rows and stores the picked option's category, which
 * findSelectedOption maps back to an option.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import ui11.OptionItem

class TypicalWeightChangeQuestFragment : OptionQuestFragment<WeightChangeOption>() {
    override fun getTitleRes(): Int = R.string.quest_typical_weight_change_title
    override fun getOptions(): List<WeightChangeOption> = WeightChangeOption.entries
    override fun toListItem(option: WeightChangeOption) = OptionItem(text = option.text, emoji = option.emoji)
    override fun toAnswer(option: WeightChangeOption) = option.category
    override fun findSelectedOption() = WeightChangeOption.entries.find { it.category == answer }
}

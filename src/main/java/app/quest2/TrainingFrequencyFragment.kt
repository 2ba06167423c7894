/*
 * Supplies the training-frequency options to OptionQuestFragment. Each option is shown as a list
 * item with its text and emoji, and its category is what gets stored as the answer.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import app.ui.composables.ListItem
import java.io.Serializable

class TrainingFrequencyFragment : OptionQuestFragment<TrainingFrequencyOption>() {
    override fun getOptions() = TrainingFrequencyOption.entries
    override fun getTitleRes() = R.string.quest_training_frequency_title

    /**
     * Selects the first option whose category equals answer; a null answer or no match gives null,
     * so nothing is preselected.
     */
    override fun findSelectedOption(): TrainingFrequencyOption? =
        TrainingFrequencyOption.entries.find { it.category == answer }

    override fun toListItem(option: TrainingFrequencyOption) = ListItem(option.text, option.emoji)
    override fun toAnswer(option: TrainingFrequencyOption): Serializable = option.category
}

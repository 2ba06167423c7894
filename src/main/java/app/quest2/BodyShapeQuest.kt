/*
 * Lists every BodyShapeTimeChoice with its text and emoji and stores the chosen entry's category
 * as the answer; findSelectedOption maps a stored category back to the first entry with that
 * category, or null if none matches.
 */
package app.quest2

import app.ui.composables.OptionListItem
import de.pelnomex.tim.mfc.R
import java.io.Serializable

class BodyShapeQuest : OptionQuestFragment<BodyShapeTimeChoice>() {
    override fun getTitleRes() = R.string.quest_best_body_shape_time_title

    override fun getOptions() = BodyShapeTimeChoice.entries

    override fun findSelectedOption(): BodyShapeTimeChoice? {
        return BodyShapeTimeChoice.entries.find { it.category == answer }
    }

    override fun toAnswer(option: BodyShapeTimeChoice): Serializable {
        return option.category
    }

    override fun toListItem(option: BodyShapeTimeChoice): OptionListItem {
        return OptionListItem(
            text1 = option.text,
            emoji = option.emoji
        )
    }
}

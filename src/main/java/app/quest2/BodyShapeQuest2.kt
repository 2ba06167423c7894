/*
 * Presents every BodyShapeOption as a selectable list item and stores the chosen option's category
 * as the answer. findSelectedOption recovers the current option by matching that stored answer
 * against each category, so toAnswer and findSelectedOption must stay in step.
 */
package app.quest2

import app.ui.composables.ListItemAlignment
import app.ui.composables.ListItemData
import app.ui.shape.CornerRadius
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import java.io.Serializable

/**
 * Quest for the body shape
 */
class BodyShapeQuest2 : OptionQuestFragment<BodyShapeOption>() {

    override fun getOptions(): List<BodyShapeOption> = BodyShapeOption.entries

    override fun findSelectedOption(): BodyShapeOption? = BodyShapeOption.entries
        .firstOrNull { it.category == this.answer }

    override fun toAnswer(option: BodyShapeOption): Serializable = option.category

    override fun toListItem(option: BodyShapeOption): ListItemData {
        // Users without a stored gender see the male images.
        val gender = user.privateData.gender ?: Gender.Male
        return option.run {
            ListItemData(
                title = text,
                icon = getImage(gender),
                alignment = ListItemAlignment.END,
                cornerRadius = CornerRadius(100),
            )
        }
    }

    override fun getTitleRes(): Int = R.string.quest_body_shape_title

}

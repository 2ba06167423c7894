/*
 * Offers motivation choices as a single-choice quest whose options depend on gender: male users do
 * not see STRESS and female users do not see STRENGTH. The gender is read in onCreate and defaults
 * to Male when unset, so it must be set before options or selectable items are requested. The
 * stored answer is a list of Motivation categories: getSelectableItems maps them to
 * MotivationChoice entries, and toItems maps chosen entries back to categories.
 */
package app.quest2

import android.os.Bundle
import app.ui.composables.ChoiceItemData
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

class MotivationQuestFragment : SingleChoiceQuestFragment<MotivationChoice>() {


    lateinit var selectedGender: Gender
    override fun getCurrentAnswer(): MotivationChoice {
        return MotivationChoice.NONE
    }

    override fun getOptions(): List<MotivationChoice> {
        return buildList {
            addAll(MotivationChoice.entries)
            if (selectedGender == Gender.Male) remove(MotivationChoice.STRESS)
            if (selectedGender == Gender.Female) remove(MotivationChoice.STRENGTH)
        }
    }

    /**
     * Elements of the stored answer that are not Motivation values are ignored. Each category maps
     * to the first MotivationChoice that has it, and categories with no match are dropped. For a
     * male user, the answer [STRESS, X] keeps only X's choice.
     */
    override fun getSelectableItems(): ArrayList<MotivationChoice> = (getAnswer() as List<*>).filterIsInstance<Motivation>()
        .filterNot { it == if (selectedGender == Gender.Male) Motivation.STRESS else Motivation.STRENGTH }
        .mapNotNullTo(ArrayList()) { cat ->
            MotivationChoice.entries.find {
                it.category == cat
            }
        }

    override fun toItems(options: List<MotivationChoice>): ArrayList<Motivation> =
        ArrayList(options.map { it.category })

    override fun toListItem(item: MotivationChoice): ChoiceItemData = ChoiceItemData(
        item.text,
        item.emoji,
        4
    )

    override fun getTitleRes(): Int = R.string.quest_motivation_title
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading selectedGender before this assignment throws, because it is lateinit.
        selectedGender = user2.privateData.gender ?: Gender.Male
    }
}

/*
 * Asks which muscle region to focus on, with the option list chosen by the user's gender, which is
 * read once in onCreate. The stored answer is a list of MuscleRegion values. getSelectableItems
 * turns that list into options, and toItems turns chosen options back into categories. List items
 * show the option's image for that gender, with the icon at the start.
 */
package app.quest2

import android.os.Bundle
import app.ui.composables.IconPosition
import app.ui.composables.ListItemData
import de.talmeria.common.data.user.onboardingQuest.enums.MuscleRegion
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

class MuscleRegionQuestion : SingleChoiceQuestFragment<MuscleRegionOption>() {

    lateinit var gender: Gender

    override fun getTitleRes() = R.string.quest_muscle_region_focus_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing gender falls back to Male. gender must be set here before getOptions or
        // toListItem read it.
        gender = user2.privateData.gender ?: Gender.Male
    }

    /**
     * Each gender gets its own order of regions, and NONE is always appended last.
     */
    override fun getOptions(): List<MuscleRegionOption> = buildList {
        if (gender == Gender.Female) {
            add(MuscleRegionOption.ABS)
            add(MuscleRegionOption.BUTT)
            add(MuscleRegionOption.LEGS)
            add(MuscleRegionOption.BACK)
            add(MuscleRegionOption.ARMS)
            add(MuscleRegionOption.CHEST)
        }
        if (gender == Gender.Male) {
            add(MuscleRegionOption.CHEST)
            add(MuscleRegionOption.SHOULDERS)
            add(MuscleRegionOption.ARMS)
            add(MuscleRegionOption.ABS)
            add(MuscleRegionOption.BACK)
            add(MuscleRegionOption.LEGS)
        }
        add(MuscleRegionOption.NONE)
    }

    /**
     * Returns NONE whatever the stored answer is.
     */
    override fun getCurrentAnswer(): MuscleRegionOption? = MuscleRegionOption.NONE

    /**
     * Drops the region that the gender's list does not offer, along with entries that are not
     * MuscleRegion values or match no option. For example, answer [BUTT, ABS] for a male user
     * gives [ABS].
     */
    override fun getSelectableItems(): ArrayList<MuscleRegionOption> =
        (answer as List<*>).filterIsInstance<MuscleRegion>()
        .filterNot { it == if (gender == Gender.Male) MuscleRegion.BUTT else MuscleRegion.SHOULDERS }
        .mapNotNullTo(ArrayList()) { answerOpt ->  MuscleRegionOption.entries.find { it.category == answerOpt } }

    override fun toListItem(option: MuscleRegionOption): ListItemData =
        ListItemData(option.text, option.emoji, image = if (gender == Gender.Male) option.imageMale else option.imageFemale, iconPosition = IconPosition.START)

    override fun toItems(options: List<MuscleRegionOption>): ArrayList<MuscleRegion> =
        ArrayList(options.map { it.category })

}

/*
 * Shows every WorkoutLocationOption with its title, description and a gender-specific image, and
 * stores the chosen category as the answer. Whenever the answer changes, onAnswerChanged clears
 * the user's stored workout equipment if it does not fit the new location.
 */
package app.quest2

import app.ui.composables.ListItemAlignment
import app.ui.composables.ListItemData
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import java.io.Serializable

/**
 * Quest for the workout location
 */
class WorkoutLocationQuest : OptionQuestFragment<WorkoutLocationOption>() {

    override fun getOptions(): List<WorkoutLocationOption> = WorkoutLocationOption.entries

    override fun findSelectedOption(): WorkoutLocationOption? = WorkoutLocationOption.entries
        .firstOrNull { it.category == this.answer }

    override fun toAnswer(option: WorkoutLocationOption): Serializable = option.category

    override fun toListItem(option: WorkoutLocationOption): ListItemData {
        val gender =
            user.privateData.gender ?: Gender.Male
        return option.run {
            ListItemData(
                title = title,
                description = description,
                icon = getImage(gender),
                alignment = ListItemAlignment.END
            )
        }
    }

    override fun getTitleRes(): Int = R.string.quest_workout_location_title

    override fun onAnswerChanged(option: WorkoutLocationOption) {
        val previousEquipment = user.miscData.onboardingQuests.workoutEquipment
        // HOME conflicts with LARGE_GYM or SMALL_GYM; any other location conflicts with
        // BODYWEIGHT_ONLY or MINIMAL_EQUIPMENT. For example, switching to HOME with SMALL_GYM
        // stored clears it, while null or a fitting equipment value is kept.
        val shouldResetEquipment =
            when (option.category) {

                WorkoutLocation.HOME -> previousEquipment == WorkoutEquipment.LARGE_GYM
                        || previousEquipment == WorkoutEquipment.SMALL_GYM

                else -> previousEquipment == WorkoutEquipment.BODYWEIGHT_ONLY
                        || previousEquipment == WorkoutEquipment.MINIMAL_EQUIPMENT
            }
        if (shouldResetEquipment) {
            // if the previous equipment selection does not match the selected location, reset previous equipment
            user.miscData.onboardingQuests.workoutEquipment = null
        }
    }

}

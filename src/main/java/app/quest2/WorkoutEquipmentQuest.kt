/*
 * Asks which equipment the user has, with title and options depending on the workout location
 * saved in the onboarding data; each choice shows a title and description and is stored by its
 * category.
 */
package app.quest2

import android.os.Bundle
import androidx.annotation.StringRes
import app.ui.composables.OptionListItem
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.pelnomex.tim.mfc.R
import java.io.Serializable

class WorkoutEquipmentQuest : OptionQuestFragment<WorkoutEquipmentChoice>() {
    /**
     * Set in onCreate; calling getTitleRes or getOptions earlier would throw.
     */
    lateinit var workoutLocation: WorkoutLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workoutLocation = user2.miscData.onboardingQuests.workoutLocation ?: WorkoutLocation.HYBRID
    }

    @StringRes
    override fun getTitleRes() = when (workoutLocation) {
        WorkoutLocation.HOME -> R.string.quest_workout_equipment_title_home
        else -> R.string.quest_workout_equipment_title_gym
    }

    override fun getOptions(): List<WorkoutEquipmentChoice> {
        // HOME hides both gym sizes; every other location, including the HYBRID default, hides
        // bodyweight-only and minimal equipment.
        return WorkoutEquipmentChoice.entries.filter {
            when (workoutLocation) {
                WorkoutLocation.HOME -> it != WorkoutEquipmentChoice.SMALL_GYM && it != WorkoutEquipmentChoice.LARGE_GYM
                else -> it != WorkoutEquipmentChoice.BODYWEIGHT_ONLY && it != WorkoutEquipmentChoice.MINIMAL_EQUIPMENT
            }
        }
    }

    override fun findSelectedOption(): WorkoutEquipmentChoice? {
        // Searches all entries, not just the filtered ones, so a stored answer for a hidden option
        // still resolves.
        return WorkoutEquipmentChoice.entries.find { it.category == answer }
    }

    override fun toAnswer(option: WorkoutEquipmentChoice): Serializable {
        return option.category
    }

    override fun toListItem(option: WorkoutEquipmentChoice): OptionListItem {
        return OptionListItem(
            text1 = option.title,
            text2 = option.description
        )
    }
}

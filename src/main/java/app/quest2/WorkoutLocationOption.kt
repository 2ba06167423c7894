/*
 * Each workout-location choice is tied to the WorkoutLocation value it stores, a title and a
 * description string resource, and two drawable resources, one per gender. Screens use title and
 * description for text and call getImage with the user's gender to choose the picture.
 */
package app.quest2

import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

enum class WorkoutLocationOption(
    val category: WorkoutLocation,
    val title: Int,
    val description: Int,
    val imageMale: Int,
    val imageFemale: Int
) {
    HOME(
        WorkoutLocation.HOME,
        R.string.quest_workout_location_home,
        R.string.quest_workout_location_home_desc,
        R.drawable.workout_location_home_male,
        R.drawable.workout_location_home_female
    ),
    GYM(
        WorkoutLocation.GYM,
        R.string.quest_workout_location_gym,
        R.string.quest_workout_location_gym_desc,
        R.drawable.workout_location_gym_male,
        R.drawable.workout_location_gym_female
    ),
    HYBRID(
        WorkoutLocation.HYBRID,
        R.string.quest_workout_location_hybrid,
        R.string.quest_workout_location_hybrid_desc,
        R.drawable.workout_location_hybrid_male,
        R.drawable.workout_location_hybrid_female
    );

    /**
     * Returns the female or male drawable resource ID. The when lists each Gender case explicitly
     * because it has no else branch.
     */
    fun getImage(gender: Gender): Int {
        val reference = when (gender) {
            Gender.Female -> imageFemale
            Gender.Male -> imageMale
        }

        return reference
    }
}

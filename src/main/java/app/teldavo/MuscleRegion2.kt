package app.teldavo

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * Body region a follow-along workout trains; [id] is the value the server sends.
 */
enum class MuscleRegion2(val id: String, @StringRes val titleRes: Int, @StringRes val emojiRes: Int?) {
    UPPER_BODY("upper_body", R.string.follow_along_region_upper_body, R.string.emoji_flexedBiceps),
    LOWER_BODY("lower_body", R.string.follow_along_region_lower_body, R.string.emoji_leg),
    FULL_BODY("full_body", R.string.follow_along_region_full_body, R.string.emoji_person_lifting),
    UNKNOWN("unknown", R.string.unknown, null);

    /** The title, under the detail screen's name. */
    val title: Int get() = titleRes

    /** The region's body picture for the user's gender (the detail screen's focus chip); none when unknown. */
    fun getIcon(gender: de.talmeria.common.data.user.privatedata.Gender): Int? {
        val male = gender == de.talmeria.common.data.user.privatedata.Gender.Male
        return when (this) {
            UPPER_BODY -> if (male) R.drawable.muscle_region_chest_male else R.drawable.muscle_region_chest_female
            LOWER_BODY -> if (male) R.drawable.muscle_region_legs_male else R.drawable.muscle_region_legs_female
            FULL_BODY -> if (male) R.drawable.muscle_region_abs_male else R.drawable.muscle_region_abs_female
            UNKNOWN -> null
        }
    }
}

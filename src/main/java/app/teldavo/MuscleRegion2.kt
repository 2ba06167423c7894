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
    UNKNOWN("unknown", R.string.unknown, null),
}

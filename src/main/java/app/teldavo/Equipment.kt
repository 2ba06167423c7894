/*
 * Pairs each server equipment id with two labels (a title and a separate filter title) and a male
 * and female icon; UNKNOWN has no icons.
 */
package app.teldavo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * Equipment a follow-along workout or exercise needs; [id] is the value the server sends.
 */
enum class Equipment(
    val id: String,
    @StringRes val title: Int,
    @StringRes val filterTitle: Int,
    @DrawableRes val iconMale: Int?,
    @DrawableRes val iconFemale: Int?,
) {
    /**
     * Each known entry has its own title and filter string, plus one drawable per gender.
     */
    BODYWEIGHT("bodyweight", R.string.follow_along_equipment_bodyweight, R.string.follow_along_filter_bodyweight,
        R.drawable.follow_along_bodyweight_male, R.drawable.follow_along_bodyweight_female),
    DUMBBELLS("dumbbells", R.string.follow_along_equipment_dumbbells, R.string.follow_along_filter_dumbbells,
        R.drawable.follow_along_dumbbells_male, R.drawable.follow_along_dumbbells_female),
    /**
     * Both icons are null here, so any code drawing an equipment icon must handle null.
     */
    UNKNOWN("unknown", R.string.unknown, R.string.unknown, null, null),
}

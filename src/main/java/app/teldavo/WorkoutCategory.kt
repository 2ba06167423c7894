package app.teldavo

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * Category of a follow-along workout; [id] is the value the server sends.
 */
enum class WorkoutCategory(val id: String, @StringRes val title: Int) {
    STRENGTH("strength", R.string.follow_along_category_strength),
    MOBILITY("mobility", R.string.follow_along_category_mobility),
    CORE_ABS("core_abs", R.string.follow_along_category_core_abs),
    UNKNOWN("unknown", R.string.unknown),
}

package app.teldavo

import androidx.annotation.StringRes
import de.talmeria.common.data.user.privatedata.Gender

/**
 * A filter chip of the workout overview: which workouts it keeps, its title, and the emoji or
 * per-gender icon drawn beside the title.
 */
interface TrainingFilter {
    fun matches(training: DrataVioWorkout): Boolean

    @StringRes
    fun getTitle(): Int

    fun getGenderIcons(): Map<Gender, Int?>?

    @StringRes
    fun getEmojiRes(): Int?
}

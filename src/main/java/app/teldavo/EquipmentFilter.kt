/*
 * Keeps only workouts whose equipment equals the given one, and supplies a title plus male and
 * female icons, with no emoji.
 */
package app.teldavo

import androidx.annotation.StringRes
import de.talmeria.common.data.user.privatedata.Gender

class EquipmentFilter(val equipment: Equipment, @StringRes val titleRes: Int?) : TrainingFilter {
    val iconsByGender = mapOf<Gender, Int?>(
        Gender.Male to equipment.iconMale,
        Gender.Female to equipment.iconFemale,
    )

    override fun matches(training: DrataVioWorkout) = training.equipment == equipment

    /**
     * A null titleRes falls back to equipment.filterTitle.
     */
    override fun getTitle(): Int = titleRes ?: equipment.filterTitle

    override fun getGenderIcons() = iconsByGender

    override fun getEmojiRes(): Int? = null
}

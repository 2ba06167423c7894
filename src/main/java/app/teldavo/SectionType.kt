/*
 * Lists the section kinds, each with an id, a title and male and female emoji strings.
 */
package app.teldavo

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * The type of a section.
 */
enum class SectionType(
    val id: String,

    @StringRes val title: Int,

    @StringRes val emojiMale: Int,
    @StringRes val emojiFemale: Int = emojiMale
) {
    /**
     * Omitting emojiFemale reuses emojiMale, so only COOLDOWN sets its own female emoji.
     */
    WARM_UP("warm_up", R.string.follow_along_section_warmup, R.string.emoji_thermometer),
    TRAINING("training", R.string.follow_along_section_training, R.string.emoji_flexedBiceps),
    COOLDOWN("cooldown", R.string.follow_along_section_cooldown, R.string.emoji_lotus_male, R.string.emoji_lotus_female),
    UNKNOWN("", R.string.unknown, R.string.emoji_hug)
}

/*
 * A preset chosen by kind: 0 keeps every workout, titled all without emoji; any other kind selects
 * short workouts.
 */
package app.teldavo

import de.pelnomex.tim.mfc.R

class PresetFilter(private val kind: Int) : TrainingFilter {

    override fun matches(training: DrataVioWorkout) = when (kind) {
        // Otherwise totalTime, in seconds, is checked against 900: 899 passes and 900 fails.
        0 -> true
        else -> training.totalTime < 15 * 60 // 15 min
    }

    override fun getTitle() = when (kind) {
        0 -> R.string.follow_along_filter_all
        else -> R.string.follow_along_filter_short
    }

    override fun getGenderIcons() = null

    override fun getEmojiRes() = when (kind) {
        0 -> null
        else -> R.string.emoji_high_voltage
    }

    companion object {
        val ALL = PresetFilter(0)
        val SHORT = PresetFilter(1)
    }
}

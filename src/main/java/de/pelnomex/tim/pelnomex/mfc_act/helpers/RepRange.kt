package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import androidx.annotation.StringRes
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R

/**
 * Each trackingId is the label of the RepRange2 entry with the same name.
 */
enum class RepRange(
    @get:StringRes @param:StringRes val title: Int,
    // identifier of this RepRange used for tracking
    val trackingId: String
    ) {
    LOW(R.string.repRange_low, RepRange2.LOW.label),
    MID(R.string.repRange_Mid, RepRange2.MID.label),
    HIGH(R.string.repRange_high, RepRange2.HIGH.label),
    LOW_MID(R.string.repRange_lowMid, RepRange2.LOW_MID.label),
    MID_HIGH(R.string.repRange_midHigh, RepRange2.MID_HIGH.label);

    fun getTitle(c: Context): String {
        return c.getString(title)
    }

    companion object {
        /**
         * Finds the [RepRange] object by matching its title with the provided [title].
         *
         * @param title The title to match against. This is the string representation of the rep range.
         * @param c The context used to access String resources.
         * @return The matching [RepRange] object, or [RepRange.LOW] if no match is found.
         */
        @JvmStatic
        fun findByTitle(title: String, c: Context): RepRange {
            // The match is against titles in the current resource language. A title in another
            // language, or unknown text, falls back to LOW.
            return RepRange.values().firstOrNull { it.getTitle(c) == title } ?: RepRange.LOW
        }

        /**
         * This method identifies the appropriate [RepRange] based on the given [Exercise] object.
         *
         * @param exercise The [Exercise] object for which the rep range needs to be identified.
         * @return The identified [RepRange] object.
         */
        /** The same as identifyRange. */
        @JvmStatic
        fun rangeOf(exercise: Exercise): RepRange = identifyRange(exercise)

        @JvmStatic
        fun identifyRange(exercise: Exercise): RepRange {
            val avgRepRangeLower = exercise.avgRepRangeLower
            val avgRepRangeUpper = exercise.avgRepRangeUpper

            // The lower bound is tested first, so it wins over a wide upper bound. For example,
            // 6–15 gives LOW_MID, 8–12 gives MID, 10–14 gives MID_HIGH and 12–15 gives HIGH.
            return when {
                // The lower bound is below 8
                avgRepRangeLower < 8 -> {
                    when {
                        // If the upper bound is greater than 8, the range is LOW_MID
                        avgRepRangeUpper > 8 -> {
                            RepRange.LOW_MID
                        }

                        // If the upper bound is at most 8, the range is LOW
                        else -> {
                            RepRange.LOW
                        }
                    }
                }

                // The upper bound is above 12
                avgRepRangeUpper > 12 -> {
                    when {
                        // If the lower bound is less than 12, the range is MID_HIGH
                        avgRepRangeLower < 12 -> {
                            RepRange.MID_HIGH
                        }

                        // Otherwise the range is HIGH
                        else -> {
                            RepRange.HIGH
                        }
                    }
                }

                // The lower bound is at least 8 and the upper bound at most 12
                else -> {
                    RepRange.MID
                }
            }
        }
    }
}

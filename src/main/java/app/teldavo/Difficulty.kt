package app.teldavo

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/**
 * Enumeration of available difficulties.
 */
enum class Difficulty(val id: String, @StringRes val title: Int) {
    BEGINNER("beginner", R.string.follow_along_difficulty_beginner),
    INTERMEDIATE("intermediate", R.string.follow_along_difficulty_intermediate),
    PRO("pro", R.string.follow_along_difficulty_pro),
    UNKNOWN("unknown", R.string.unknown);

    /**
     * Checks whether a user can train with the given difficulty.
     *
     * @param difficulty Required difficulty.
     * @return `true` if the user can train; `false` otherwise.
     */
    fun canTrain(difficulty: Difficulty): Boolean = when (this) {
        // Each level can train its own level and every lower one.
        BEGINNER -> difficulty == BEGINNER
        INTERMEDIATE -> listOf(BEGINNER, INTERMEDIATE).contains(difficulty)
        // PRO accepts every difficulty, UNKNOWN included.
        PRO -> true
        // UNKNOWN can train nothing, not even UNKNOWN.
        UNKNOWN -> false
    }
}

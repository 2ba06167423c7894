package app.teldavo

import android.content.Context
import kotlin.math.roundToInt

/**
 * Data class to store basic information about the trainings.
 */
data class DrataVioWorkout(
    @JvmField val id: Long,
    @JvmField val title: String,
    val emoji: String,
    @JvmField val category: WorkoutCategory,
    @JvmField val muscleRegion: MuscleRegion2,
    @JvmField val difficulty: Difficulty,
    @JvmField val equipment: Equipment,
    val totalTime: Int,
    val exerciseCount: Int,
    val isVisible: Boolean,
    val resourceId: String
) {
    /**
     * Creates a human-readable text describing the training: "<minutes> min • <region> <category> • <equipment>"
     */
    fun formatSummary(context: Context): String {
        // totalTime is in seconds and is shown as whole minutes, e.g. 900 gives "15 min".
        val duration = "${(totalTime / 60.0).roundToInt()} min"
        val muscleRegionTitle = context.getString(muscleRegion.titleRes)
        val categoryTitle = context.getString(category.title)
        val equipmentTitle = context.getString(equipment.title)
        return "$duration • $muscleRegionTitle $categoryTitle • $equipmentTitle"
    }

    /** The title, under the detail screen's names. */
    val name: String get() = title
    val displayName: String get() = title

    /** The region the workout trains (the detail screen's focus chip). */
    val focus: MuscleRegion2 get() = muscleRegion

    /** The total time in seconds. */
    val durationSeconds: Int get() = totalTime

    /** The title the workout cards show. */
    fun title(): String = title

    /** The line under the title on the workout cards (see [formatSummary]). */
    fun subtitle(context: Context): String = formatSummary(context)

    /**
     * Trimming drops the trailing space when emoji is empty.
     */
    val searchText get() = "$title $emoji".trim()

    companion object {
        // Returns a new instance with only totalTime replaced; the passed workout is left
        // unchanged.
        fun withTotalTime(workout: DrataVioWorkout, totalTime: Int): DrataVioWorkout {
            return with(workout) {
                DrataVioWorkout(id, title, emoji, category, muscleRegion, difficulty, equipment, totalTime, exerciseCount, isVisible, resourceId)
            }
        }
    }
}

package app.teldavo

/**
 * Data class for storing exercise.
 */
data class DrataVioExercise(
    val id: Long,
    val sectionId: Long,
    val index: Int,
    val catalogId: Int,
    /** Duration of the exercise. */
    @JvmField val durationExercise: Int,
    /** Durations of the pause parts. */
    val durationPause: IntArray
)

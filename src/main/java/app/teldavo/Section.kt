package app.teldavo

/**
 * Data class for storing section.
 */
data class Section(
    val id: Long,
    val workoutId: Long,
    val index: Int,
    val type: SectionType,
    val repetitions: Int
)

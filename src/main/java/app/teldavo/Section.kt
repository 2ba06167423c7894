package app.teldavo

/**
 * Data class for storing section.
 */
data class Section(
    val id: Long,
    val workoutId: Long,
    val index: Int,
    val type: SectionType,
    @JvmField val repetitions: Int
) {
    /** The number of rounds, under the detail screen's name. */
    val round: Int get() = repetitions
}

package app.teldavo

/**
 * Groups a section with the exercises that belong to it.
 */
data class SectionData(
    @JvmField val section: Section,
    @JvmField val exercises: List<DrataVioExerciseData>
) {
    /** The section itself, under the detail screen's name. */
    val info: Section get() = section
}

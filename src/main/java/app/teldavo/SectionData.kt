package app.teldavo

/**
 * Groups a section with the exercises that belong to it.
 */
data class SectionData(
    val section: Section,
    val exercises: List<DrataVioExerciseData>
)

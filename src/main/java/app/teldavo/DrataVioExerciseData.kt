package app.teldavo

/**
 * Pairs a section exercise with its catalog entry, which may be absent.
 */
data class DrataVioExerciseData(
    val exercise: DrataVioExercise,
    /** Catalog entry for exercise, or `null` if there is none. */
    val catalogEntry: DrataVioCatalogExercise?
)

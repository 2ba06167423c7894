package app.teldavo

/**
 * Pairs a section exercise with its catalog entry, which may be absent.
 */
data class DrataVioExerciseData(
    @JvmField val exercise: DrataVioExercise,
    /** Catalog entry for exercise, or `null` if there is none. */
    val catalogEntry: DrataVioCatalogExercise?
) {
    /** The exercise's catalog identity, as the detail screen counts distinct exercises. */
    val details: CatalogRef get() = CatalogRef(exercise.catalogId)

    data class CatalogRef(val id: Int)
}

package app.teldavo

import de.talmeria.common.data.training.Muscle

/**
 * Data class to store basic information about available exercises.
 */
data class DrataVioCatalogExercise(
    val id: Int,
    val name: String,
    val primaryMover: Muscle,
    val equipment: Equipment,
    val difficulty: Difficulty,
    val resourceId: String
)

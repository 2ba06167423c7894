package app.teldavo

/**
 * Data class for storing data of a workout (sections and exercises/catalog entries).
 */
data class DrataVioWorkoutData(
    val workout: DrataVioWorkout,
    @JvmField val sections: List<SectionData>
)

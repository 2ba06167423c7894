package app.teldavo

/**
 * Data class to store category overview sections.
 */
data class DrataVioOverviewCategory(val info: WorkoutCategory, val trainings: List<DrataVioWorkout>)

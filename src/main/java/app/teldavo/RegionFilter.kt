/*
 * Matches workouts by exact muscle region and reuses that region's title and emoji, without gender
 * icons.
 */
package app.teldavo

/**
 * Filter for a specified muscle region.
 */
class RegionFilter(val region: MuscleRegion2) : TrainingFilter {

    override fun matches(training: DrataVioWorkout) = training.muscleRegion == region

    override fun getTitle() = region.titleRes

    override fun getGenderIcons() = null

    override fun getEmojiRes() = region.emojiRes
}

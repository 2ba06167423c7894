/*
 * Video for one exercise, cached under a key built from video_ and catalogExerciseId, and titled
 * from exerciseName.
 */
package app.resources

import app.food.Clamp

data class VideoResource(val catalogExerciseId: Int, val resourceId: String, val exerciseName: String) : Resource() {
    override val cacheKey: String = Clamp.concatNumber(catalogExerciseId, "video_")
    override val title: String = Clamp.concat("Video: ", exerciseName)
}

package app.teldavo

object ThumbnailUrls {
    private val BASE_URL = "https://trainings.example/video-trainings/v1"

    /**
     * Exercise and workout thumbnails share one base URL and differ only in path segment.
     */
    fun exerciseThumbnailUrl(catalogExercise: DrataVioCatalogExercise): String {
        return "$BASE_URL/exercise/${catalogExercise.resourceId}/thumb.jpg"
    }

    fun workoutThumbnailUrl(workout: DrataVioWorkout): String {
        return "$BASE_URL/training/${workout.resourceId}/thumb.jpg"
    }

    /** The session screen's names of the two thumbnails. */
    fun forExercise(catalogExercise: DrataVioCatalogExercise): String = exerciseThumbnailUrl(catalogExercise)

    fun forWorkout(workout: DrataVioWorkout): String = workoutThumbnailUrl(workout)

    /** The exercise's video: the cached file when it was downloaded, else its address. */
    fun forExerciseVideo(context: android.content.Context, catalogExercise: DrataVioCatalogExercise): String {
        val cached = java.io.File(context.cacheDir, "follow_along/${catalogExercise.resourceId}.mp4")
        return if (cached.exists()) android.net.Uri.fromFile(cached).toString() else "$BASE_URL/exercise/${catalogExercise.resourceId}/video.mp4"
    }
}

/** The workout's picture. */
fun DrataVioWorkout.imageUrl(): String = ThumbnailUrls.forWorkout(this)

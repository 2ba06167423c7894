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
}

/*
 * Describes where a group's offline download stands and builds the download of a workout's
 * exercise videos, grouped under an id made from the workout id.
 */
package app.dratavio.download

import app.ralbetix.DrataVioRepository2
import app.resources.DownloadRequest
import app.resources.Resource
import app.resources.VideoResource

/** Where a group's offline download stands. */
sealed class DownloadState {
    object Idle : DownloadState()

    class Downloading(val progress: Float) : DownloadState()

    object Finished : DownloadState()

    class Error(val message: String) : DownloadState()
}

/** The videos of a workout's exercises (one per catalog exercise), downloaded together. */
class WorkoutDownloadRequest(val workoutId: Long, val repository: DrataVioRepository2) : DownloadRequest() {
    override fun getGroupId(): String = "workout_$workoutId"

    override suspend fun resources(): List<Resource> {
        // A workout with no stored detail yields no resources.
        val detail = repository.database.getDrataVioDao().loadWorkoutDetail(workoutId) ?: return emptyList()
        // Exercises without a catalog entry are skipped, and a catalog exercise used in several
        // sections is downloaded once.
        return detail.sections.flatMap { it.exercises }.mapNotNull { it.catalogEntry }.distinctBy { it.id }
            .map { VideoResource(it.id, it.resourceId, it.name) }
    }
}

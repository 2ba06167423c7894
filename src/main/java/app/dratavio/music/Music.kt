package app.dratavio.music

import app.resources.DownloadRequest
import app.resources.MusicResource
import app.resources.Resource
import app.resources.ResourceUrls
import app.teldavo.DrataVioWorkout
import kotlin.random.Random

/**
 * The app's music for a workout: one of the two playlists, its tracks in an order, both picked by
 * the seed (a new seed, a new mix).
 */
class MusicDownloadRequest(val workout: DrataVioWorkout, val seed: Int) : DownloadRequest() {
    override fun getGroupId(): String = "music_${workout.id}_$seed"

    override suspend fun resources(): List<Resource> {
        val random = Random(seed)
        val (playlistId, files) = if (random.nextBoolean()) ResourceUrls.primaryPlaylist else ResourceUrls.secondaryPlaylist
        return files.shuffled(random).map { MusicResource(playlistId, it) }
    }
}

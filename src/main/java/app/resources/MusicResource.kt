/*
 * Music track whose cache key joins music_, playlistId and filename with underscores.
 */
package app.resources

import app.food.Clamp

data class MusicResource(val playlistId: String, val filename: String) : Resource() {
    override val cacheKey: String = "music_${playlistId}_$filename"
    override val title: String = Clamp.concat("Music: ", filename)
}

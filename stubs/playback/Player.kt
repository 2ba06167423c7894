// Stand-in: the music player of a follow-along session (media3 Player: stop, play-when-ready with
// its change reason) under a made-up name.
package playback

interface Player {
    fun stop()
    fun setPlayWhenReady(reason: Int, playWhenReady: Boolean)
}

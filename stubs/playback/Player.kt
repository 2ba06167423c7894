// Stand-in: the music player of a follow-along session (media3 Player: stop, play-when-ready with
// its change reason) under a made-up name.
package playback

interface Player {
    fun stop()
    fun setPlayWhenReady(reason: Int, playWhenReady: Boolean)
}

/** Device id changes of the player's context (MultiTypeHolder kind 23). */
class DeviceIdListener(@JvmField val owner: Any) : java.util.function.IntConsumer {
    override fun accept(deviceId: Int) {}
}

/** A shared media source's period and how many users it has. */
class PeriodHolder {
    @JvmField var activeCount: Int = 0
}

class SharedMediaSource {
    @JvmField val periodHolders = HashMap<Any?, Any?>()
}

class PlayerClock {
    fun createHandler(looper: android.os.Looper, callback: android.os.Handler.Callback?): android.os.Handler =
        android.os.Handler(looper, callback)
}

class PlayerInternals(@JvmField val looper: android.os.Looper) {
    @JvmField val clock = PlayerClock()
}

/** Playback speed and pitch. */
class PlaybackParams(@JvmField val speed: Float = 1f, @JvmField val pitch: Float = 1f)

class TrackInfo
class MediaInfo
class PlaybackInfo

/** A player's listener as media3's ListenerSet events call it (DelegatingCallback kinds 13-18). */
interface PlayerEventListener {
    fun onParametersChanged(params: PlaybackParams) {}
    fun onTracksChanged(tracks: TrackInfo) {}
    fun onSubtitles(group: text.SubtitleGroup) {}
    fun onMediaInfoChanged(info: MediaInfo) {}
    fun onSubtitleList(cues: List<*>) {}
}

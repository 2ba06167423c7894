// Stand-ins (made-up names): media3's playback analytics collector and its running stats
// (DelegatingCallback kinds 13-23 update them).
package analytics

class PlaybackAnalytics

class PlaybackStats {
    @JvmField var playbackInfo: playback.PlaybackInfo? = null
    @JvmField var totalDropped: Long = 0
    @JvmField var totalRendered: Long = 0
    @JvmField var lastLoadType: Int = 0
}

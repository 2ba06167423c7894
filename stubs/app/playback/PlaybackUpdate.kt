// Stand-in for a library-internal class of media3 ExoPlayer 1.5.1 (ExoPlayerImplInternal's
// PlaybackInfoUpdate); only the members SwitchRunnable kind 9 names.
package app.playback

class PlaybackUpdate(@JvmField val playbackInfo: Any?) {
    @JvmField
    var operationAcks = 0
    @JvmField
    var positionDiscontinuity = false
    @JvmField
    var discontinuityReason = 0
}

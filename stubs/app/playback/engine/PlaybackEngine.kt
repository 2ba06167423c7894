// Stand-in: the track-selection side of the media3 Player (see app.playback.PlayerSettings).
package app.playback.engine

import app.playback.PlayerHolder
import app.playback.TrackParams

interface PlaybackEngine : PlayerHolder {
    fun getTrackParams(): TrackParams
    fun setTrackParams(params: TrackParams)
}

// Stand-in: the player as the media3 player control view's settings menu sees it (ActionClickListener
// kinds 23 and 25), handing on to the served media3 Player and its TrackSelectionParameters.
package app.playback

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import app.playback.engine.PlaybackEngine

typealias TrackParams = TrackSelectionParameters

/** The player the control view drives. */
interface PlayerHolder {
    val player: Player
}

/** Player.isCommandAvailable under the name the app uses. */
interface PlayerBase : PlayerHolder {
    fun hasCommand(command: Int): Boolean = player.isCommandAvailable(command)
}

/** Player.get/setTrackSelectionParameters under the names the app uses. */
class PlayerSettings(override val player: Player) : PlayerBase, PlaybackEngine {
    override fun getTrackParams(): TrackParams = player.trackSelectionParameters
    override fun setTrackParams(params: TrackParams) {
        player.trackSelectionParameters = params
    }
}

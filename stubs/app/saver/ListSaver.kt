// Stand-in holder for the media3 player's event dispatch (SwitchRunnable kind 16): each listener of
// the dispatcher list gets the event.
package app.saver

import app.player.PlayerEvent

object ListSaver {
    @JvmStatic
    fun dispatch(dispatcher: List<(PlayerEvent) -> Unit>, event: PlayerEvent) {
        for (listener in dispatcher.toList()) listener(event)
    }
}

// Stand-in for a library-internal class of media3 ExoPlayer 1.5.1 (the player's component listener
// and the player it belongs to); only the members SwitchRunnable kinds 15 and 16 name.
package app.bridge

import app.player.PlayerHolder

class ListenerBridge(@JvmField val listener: Listener) {
    class Listener(@JvmField val player: PlayerHolder)
}

// Stand-ins (made-up names): a player's frame counters and the holder of the player.
package session

class FrameCounters(@JvmField val dropped: Long, @JvmField val rendered: Long)

class HeldPlayer(@JvmField val playbackParams: playback.PlaybackParams = playback.PlaybackParams())

class PlayerHolder(@JvmField val player: HeldPlayer = HeldPlayer())

// media3's handler abstraction under made-up names (ChipSelection's lock role).
package playback

typealias HandlerWrapper = androidx.media3.common.util.HandlerWrapper

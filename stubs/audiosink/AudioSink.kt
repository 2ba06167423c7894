// Stand-ins (made-up names) for media3's audio sink internals (MultiTypeHolder kinds 25/26).
package audiosink

import android.media.AudioTrack

/** The sink's output: the platform track it writes to. */
class AudioOutput(@JvmField val audioTrack: AudioTrack)

/** The silence-skipping stage of the audio chain. */
class SilenceSkippingAudioProcessor : audio.AudioProcessor

/** Receives the track's stream-end events for the holder that registered it. */
class StreamEndCallback(@JvmField val owner: Any) : AudioTrack.StreamEventCallback()

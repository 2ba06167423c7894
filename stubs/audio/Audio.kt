// Stand-ins (made-up names) for media3's audio-processing internals that MultiTypeHolder kind 26 chains
// (the player's audio processor chain): plain holders of the fields it sets.
package audio

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** One stage of an audio chain. */
interface AudioProcessor {
    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}

/** An audio stream's sample rate, channel count and encoding; NOT_SET until configured. */
class AudioFormat(@JvmField val sampleRate: Int, @JvmField val channelCount: Int, @JvmField val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = AudioFormat(-1, -1, -1)
    }
}

/** The speed and pitch stage. */
class SonicAudioProcessor : AudioProcessor {
    var speed = 1.0f
    var pitch = 1.0f
    var pendingInputAudioFormat = AudioFormat.NOT_SET
    var pendingOutputAudioFormat = AudioFormat.NOT_SET
    var inputAudioFormat = AudioFormat.NOT_SET
    var outputAudioFormat = AudioFormat.NOT_SET
    var buffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER
    var pendingOutputSampleRate = -1
}

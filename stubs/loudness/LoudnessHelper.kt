// Stand-in: media3's loudness codec controller helper: controller (API 35 LoudnessCodecController
// or null), codecs the codecs it was given.
package loudness

import android.media.MediaCodec

open class LoudnessHelper(@JvmField val controller: Any? = null) {
    @JvmField val codecs = HashSet<MediaCodec>()

    fun remove(codec: MediaCodec) {
        codecs.remove(codec)
    }
}

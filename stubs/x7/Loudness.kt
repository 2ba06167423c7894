// Stand-ins (made-up names): media3's loudness codec controller pieces that te.Holder kinds 12
// (the codecs and the parameter updater) use: i_2.x the default updater (keeps the parameters as
// they are), h_2 the platform listener that hands each update to it.
package x7

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Bundle

fun interface i_2 {
    fun update(parameters: Bundle): Bundle

    companion object {
        @JvmField
        val x: i_2 = i_2 { it }
    }
}

class h_2(private val holder: te.Holder) : LoudnessCodecController.OnLoudnessCodecUpdateListener {
    override fun onLoudnessCodecUpdate(codec: MediaCodec, parameters: Bundle): Bundle =
        (holder.extra as i_2).update(parameters)
}

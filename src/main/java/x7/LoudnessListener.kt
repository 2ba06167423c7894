// Stand-in (made-up name): media3's platform loudness listener that te.Holder kind 12 builds; it
// hands each update to the holder's parameter updater (x7.i_2, stubs/x7/Loudness.kt).
package x7

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Bundle

class h_2(private val holder: te.Holder) : LoudnessCodecController.OnLoudnessCodecUpdateListener {
    override fun onLoudnessCodecUpdate(codec: MediaCodec, parameters: Bundle): Bundle =
        (holder.extra as i_2).update(parameters)
}

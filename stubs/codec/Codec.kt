// Stand-in: media3's MediaCodecAdapter and its frame-rendered bridge under the names of
// MixedHandler's codec kind, which hands each call on to android.media.MediaCodec.
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import java.nio.ByteBuffer

interface CodecAdapter {
    fun unsubscribeVendorParameters(list: ArrayList<String>)
    fun subscribeVendorParameters(list: ArrayList<String>)
    fun stopAndRelease()
    fun setCodecParameters(bundle: Bundle)
    fun queueInputBuffer3(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer3(index: Int, info: crypto.SecureInfo, presentationTimeUs: Long, flags: Int)
    fun releaseOutput(index: Int)
    fun flush()
    fun setFrameRenderedListener(listener: video.FrameRenderedListener, handler: Handler)
    fun getOutputFormat2(): MediaFormat
    fun detachOutputSurface2()
    fun releaseOutputAtTime(index: Int, renderTimeNs: Long)
    fun dequeueInputIndex(): Int
    fun dequeueOutputIndex(info: MediaCodec.BufferInfo): Int
    fun getCodecView(): healthclient.PermissionSource
    fun setVideoScaling(mode: Int)
    fun inputBufferAt(index: Int): ByteBuffer?
    fun setOutputSurface2(surface: Surface)
    fun outputBufferAt(index: Int): ByteBuffer?
}

/** Hands a rendered frame on to listener (kind 1: the codec adapter's listener). */
class FrameListenerBridge(private val adapter: Any?, private val listener: video.FrameRenderedListener, private val kind: Int) :
    MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}

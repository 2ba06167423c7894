// Stand-in: media3's codec buffer enqueuer (made-up name).
package app.codec

import android.os.Bundle
import app.decoder.EncryptionInfo

interface BufferQueue {
    fun start()
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer(index: Int, info: EncryptionInfo, presentationTimeUs: Long, flags: Int)
    fun setParameters(configuration: Bundle)
    fun flush()
    fun shutdown()
    fun waitUntilQueued()
}

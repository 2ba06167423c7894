// Stand-in (made-up name): media3's asynchronous codec buffer enqueuer.
package app.codec

import android.os.Bundle
import app.decoder.EncryptionInfo

interface BufferQueue {
    fun queueInputBuffer(i: Int, i2: Int, i3: Int, duration: Long)
    fun queueSecureInputBuffer(i: Int, info: EncryptionInfo, duration: Long, flags: Int)
    fun waitUntilQueued()
    fun start()
    fun setParameters(configuration: Bundle)
    fun flush()
    fun shutdown()
}

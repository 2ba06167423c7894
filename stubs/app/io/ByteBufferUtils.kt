// Stand-in (made-up name): Glide's ByteBufferUtil.toFile, writes a buffer's remaining bytes to a file.
package app.io

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object ByteBufferUtils {
    @JvmStatic
    fun toFile(buffer: ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { it.channel.write(buffer) }
        buffer.position(0)
    }
}

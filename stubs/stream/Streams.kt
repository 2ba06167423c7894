// Stand-ins for Okio/Coil stream helpers under made-up names (MultiTask's decoders): buffer a source,
// peek a buffered source, read a buffered source as an InputStream.
package stream

import okio.BufferedSource
import okio.Source
import okio.buffer
import java.io.InputStream

object Streams {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}

/** A peek of a buffered source: reads ahead without consuming the upstream's bytes. */
class PeekedSource(upstream: BufferedSource) : Source by upstream.peek()

/** A buffered source read as an InputStream (the int is the decompiled kind, 1: the plain stream). */
class SourceInputStream(private val source: BufferedSource, private val kind: Int) : InputStream() {
    private val stream = source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() = stream.close()
}

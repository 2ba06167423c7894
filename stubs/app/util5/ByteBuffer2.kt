// Stand-in: a media library's scratch byte buffer (made-up name): data holds the bytes.
package app.util5

class ByteBuffer2(size: Int) {
    @JvmField val data: ByteArray = ByteArray(size)
}

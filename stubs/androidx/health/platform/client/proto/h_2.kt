// Stand-in: Health Connect's proto byte string (size, g(i) the byte at i).
package androidx.health.platform.client.proto

open class h_2(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    fun g(index: Int): Byte = bytes[index]
}

// Stand-in: a bit reader over the bytes left in a media.ByteReader (media3's ParsableBitArray)
// under the made-up name of the VobSub parser in onboarding2.TaskHolder.
package bits

import media.ByteReader

class BitReader {
    private var data = ByteArray(0)
    private var bitPosition = 0
    private var bitLimit = 0

    /** Reads the bytes of [reader] from its position to its limit. */
    fun reset(reader: ByteReader) {
        data = reader.data
        bitPosition = reader.position * 8
        bitLimit = reader.limit * 8
    }

    fun bitsLeft(): Int = bitLimit - bitPosition

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    /** Moves on to the start of the next byte unless already there. */
    fun byteAlign() {
        bitPosition = (bitPosition + 7) / 8 * 8
    }
}

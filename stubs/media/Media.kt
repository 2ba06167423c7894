// Stand-in: media3's byte reading and logging helpers (ParsableByteArray, Util, Log) under the
// made-up names of the subtitle parsers in onboarding2.TaskHolder kinds 19 and 25.
package media

import android.util.Log
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** Reads big-endian values from a byte array up to a limit. */
class ByteReader {
    @JvmField var data: ByteArray = ByteArray(0)
    @JvmField var position: Int = 0
    @JvmField var limit: Int = 0

    /** Keeps [bytes] and reads them up to [limit], from the start. */
    fun reset(bytes: ByteArray, limit: Int) {
        data = bytes
        this.limit = limit
        position = 0
    }

    /** Starts over on a zeroed array of [limit] bytes (a larger one when needed). */
    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) = setPosition(position + count)

    fun peekUnsignedByte(): Int = data[position].toInt() and 0xFF

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt24(): Int = (readUnsignedShort() shl 8) or readUnsignedByte()

    fun readBytes(target: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }
}

object MediaUtil {
    @JvmStatic
    fun constrainValue(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))

    /** Inflates the bytes left in [input] into [output]; false when they are not zlib data. */
    @JvmStatic
    fun inflate(input: ByteReader, output: ByteReader, inflater: Inflater): Boolean {
        if (input.bytesLeft() <= 0) return false
        inflater.reset()
        inflater.setInput(input.data, input.position, input.bytesLeft())
        val out = java.io.ByteArrayOutputStream()
        val chunk = ByteArray(4096)
        try {
            while (!inflater.finished()) {
                val n = inflater.inflate(chunk)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) return false
                out.write(chunk, 0, n)
            }
        } catch (e: DataFormatException) {
            return false
        }
        val bytes = out.toByteArray()
        output.reset(bytes, bytes.size)
        return true
    }
}

object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}

/** Takes what a parser produces. */
interface Receiver {
    fun accept(value: subtitle.TimedCues)
}

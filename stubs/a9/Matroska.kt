// Stand-in for a library-internal class of media3 (the Matroska/WebM extractor's state, its track
// and its varint reader; media3 keeps them private): only the members the hub
// app.dispatch.TaggedDispatcher names (its EBML element handlers: binary, integer, long, string).
// f_2 is the extractor, e_2 a track entry, VarintReader the EBML varint reader.
package a9

import android.util.SparseArray
import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput

/** The EBML variable-length integer reader: b reads one, c is the byte length of the last one read. */
class VarintReader {
    private val scratch = ByteArray(8)

    @JvmField
    var c: Int = 0

    /** Reads a varint of at most maximumAllowedLength bytes; -1 at the end of input when allowed. */
    fun b(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1L
        }
        val first = scratch[0].toInt() and 0xff
        var length = 0
        for (i in 0 until 8) {
            if (first and (0x80 shr i) != 0) {
                length = i + 1
                break
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            throw ParserException.createForMalformedContainer("Invalid varint length: $length", null)
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1)
        }
        var value = (if (removeLengthMask) first and (0x80 shr (length - 1)).inv() else first).toLong()
        for (i in 1 until length) {
            value = (value shl 8) or (scratch[i].toLong() and 0xff)
        }
        c = length
        return value
    }
}

/** One track entry of the segment; fields as the element handlers fill them (-1 / null: not set). */
class e_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var i: Boolean = false
    @JvmField var j: ByteArray? = null
    @JvmField var k: TrackOutput.CryptoData? = null
    @JvmField var l: ByteArray? = null
    @JvmField var n: Int = -1
    @JvmField var o: Int = -1
    @JvmField var p: Int = -1
    @JvmField var q: Int = -1
    @JvmField var r: Int = -1
    @JvmField var s: Int = 0
    @JvmField var t: Int = -1
    @JvmField var u: Float = 0.0f
    @JvmField var v: Float = 0.0f
    @JvmField var w: Float = 0.0f
    @JvmField var x: ByteArray? = null
    @JvmField var y: Int = -1
    @JvmField var z: Boolean = false
    @JvmField var A: Int = -1
    @JvmField var B: Int = -1
    @JvmField var C: Int = -1
    @JvmField var D: Int = 1000
    @JvmField var E: Int = 200
    @JvmField var F: Float = -1.0f
    @JvmField var G: Float = -1.0f
    @JvmField var H: Float = -1.0f
    @JvmField var I: Float = -1.0f
    @JvmField var J: Float = -1.0f
    @JvmField var K: Float = -1.0f
    @JvmField var L: Float = -1.0f
    @JvmField var M: Float = -1.0f
    @JvmField var N: Float = -1.0f
    @JvmField var O: Float = -1.0f
    @JvmField var P: ByteArray? = null
    @JvmField var Q: Int = 1
    @JvmField var R: Int = -1
    @JvmField var S: Int = 8000
    @JvmField var T: Long = 0L
    @JvmField var U: Long = 0L
    @JvmField var W: Boolean = false
    @JvmField var X: Boolean = false
    @JvmField var Y: Boolean = true
    @JvmField var Z: String? = "eng"

    /** The track's output. */
    @JvmField var a0: i8.j0_2? = null
}

/** The extractor's parsing state. */
class f_2 {
    @JvmField val b = VarintReader()
    @JvmField val c = SparseArray<e_2>()
    @JvmField val i = ParsableByteArray(4)
    @JvmField val k = ParsableByteArray(4)
    @JvmField val p = ParsableByteArray()

    @JvmField var d: Boolean = false
    @JvmField var r: Long = -1L
    @JvmField var s: Long = -1L
    @JvmField var t: Long = 1000000L
    @JvmField var v: Long = -9223372036854775807L
    @JvmField var w: Boolean = false
    @JvmField var z: Boolean = false
    @JvmField var A: Int = -1
    @JvmField var B: Long = -1L
    @JvmField var D: Boolean = false
    @JvmField var E: Long = -1L
    @JvmField var F: Int = -1
    @JvmField var G: Long = -1L
    @JvmField var H: Long = -1L
    @JvmField var J: Boolean = false
    @JvmField var K: Long = -1L
    @JvmField var M: Long = -9223372036854775807L
    @JvmField var O: Int = 0
    @JvmField var P: Long = 0L
    @JvmField var Q: Long = 0L
    @JvmField var R: Int = 0
    @JvmField var S: Int = 0
    @JvmField var T: IntArray = IntArray(1)
    @JvmField var U: Int = 0
    @JvmField var V: Int = 0
    @JvmField var W: Int = 0
    @JvmField var X: Int = 0
    @JvmField var Y: Boolean = false
    @JvmField var Z: Long = 0L

    /** The track entry being read. */
    @JvmField var y: e_2 = e_2()

    /** The extractor output. */
    lateinit var j0: i8.q_2

    /** Fails unless a cue point element may come now (the seek map not yet sent). */
    fun g(id: Int) {
        if (z) {
            throw ParserException.createForMalformedContainer("Element $id must be in a Cues", null)
        }
    }

    /** A track element (id) needs a track entry: y always holds one here. */
    fun h(id: Int) {
    }

    /** Reads the scratch buffer up to requiredLength bytes of the block header. */
    fun l(input: ExtractorInput, requiredLength: Int) {
        if (i.limit() >= requiredLength) {
            return
        }
        if (i.capacity() < requiredLength) {
            i.ensureCapacity(maxOf(i.capacity() * 2, requiredLength))
        }
        val start = i.limit()
        input.readFully(i.data, start, requiredLength - start)
        i.setLimit(requiredLength)
    }

    /** A timecode in the segment's scale to microseconds. */
    fun n(timecode: Long): Long {
        if (t == -9223372036854775807L) {
            throw ParserException.createForMalformedContainer("Can't scale timecode prior to timecodeScale being set.", null)
        }
        return timecode * t / 1000L
    }

    /** Takes one sample's bytes off the input; returns how many it took. */
    fun o(input: ExtractorInput, track: e_2, size: Int, isBlockGroup: Boolean): Int {
        input.skipFully(size)
        return size
    }

    /** The sample of track at timeUs is complete (flags, size, offset): the last one is kept. */
    fun i(track: e_2, timeUs: Long, flags: Int, size: Int, offset: Int) {
        lastSampleTimeUs = timeUs
    }

    @JvmField var lastSampleTimeUs: Long = -9223372036854775807L
}

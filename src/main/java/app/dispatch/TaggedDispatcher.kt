/*
 * Routes many unrelated callbacks to a single object held in target, which each method casts to
 * the type it expects, while kind selects behaviour in get and in the single-argument constructor.
 * Most of the code parses Matroska/WebM elements. handleLongElement reacts to element starts,
 * handleIntegerElement, handleStringElement and handleBinaryElement store element values, and all
 * of them write into one a9.f_2 reader and its current track reader.y, so a track-opening element
 * must arrive before the values that fill it. The rest does small adapter jobs: text offset
 * mapping, a swipe-dismiss accessibility action, bottom-sheet inset callbacks, login result
 * forwarding, a compare-and-set state flow and Glide asset loader factories.
 */
package app.dispatch

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Region
import android.os.Bundle
import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection as SubscriptionHelper
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput
import androidx.media3.common.ParserException
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.ModelLoaderFactory
import android.net.Uri
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelCache

/**
 * Each instance only works through the interfaces whose methods match the object in target;
 * calling any other method casts target to the wrong type and throws ClassCastException.
 */
class TaggedDispatcher : vd.a_2, u4.o_2, dl.b_2, androidx.compose.ui.text.input.OffsetMapping, ca.y_2, xe.b_2, LogInCallback, t4.w_2, ModelLoaderFactory<Uri, Any>,
    AssetUriLoader.AssetFetcherFactory<Any>, eh.b_2, ej.a_2 {

    /**
     * Read only by get(), which switches on it; the constructors set it, and some of them fix it
     * to 11 or 15.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object every method delegates to; the constructor taking (kind, marker) leaves it
     * null.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Passes result on to the gk.q_2 found at target.e.y, giving it result as a ca.b3_2 (null if
     * it is another type) and a fresh ca.x_2 that wraps it.
     */
    override fun a(result: ca.e3_2) {
        val handler = (target as ca.n1_2).e
        (handler.y as gk.q_2).B(result as? ca.b3_2, ca.x_2(0, result))
    }

    // Handles Block and SimpleBlock payloads as well as the binary track and seek elements.
    @Throws(ParserException::class)
    fun handleBinaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        // All parsing state lives in the reader, so this method can return part-way through a
        // block and resume on a later call from the state saved in reader.O, reader.R and
        // reader.T.
        val reader = target as a9.f_2
        val varintReader = reader.b
        val tracks = reader.c
        val seekIdScratch = reader.k
        val scratch = reader.i
        // Ids 161 and 163 share a three-step state in reader.O: 0 means the track number is still
        // unread, 1 means the block header is unread, and 2 means samples are being written.
        if (id == 161 || id == 163) {
            if (reader.O == 0) {
                // Reads the track-number varint (up to 8 bytes), and V keeps how many bytes it
                // used, so later size sums can subtract it from contentSize.
                reader.U = varintReader.b(input, false, true, 8).toInt()
                reader.V = varintReader.c
                reader.Q = -9223372036854775807L
                reader.O = 1
                scratch.reset(0)
            }
            val track = tracks.get(reader.U) as a9.e_2?
            if (track == null) {
                input.skipFully(contentSize - reader.V)
                reader.O = 0
                return
            }
            // Throws NullPointerException if the track has no a0 set, before any header bytes are
            // read.
            track.a0!!
            if (reader.O == 1) {
                // Block header: track number, relative timecode and flags
                reader.l(input, 3)
                // Bits 1–2 of the flags byte give the lacing mode, for example flags 0x02 give 1,
                // 0x04 give 2 and 0x06 give 3.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    reader.S = 1
                    var sizes = reader.T
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(maxOf(sizes.size * 2, 1))
                    }
                    reader.T = sizes
                    // The single sample fills the block after the track varint and the 3 header
                    // bytes, for example contentSize 100 with V = 1 gives 96.
                    sizes[0] = contentSize - reader.V - 3
                } else {
                    reader.l(input, 4)
                    // The fourth header byte holds the number of laces minus one, so a byte of 2
                    // means 3 samples.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    reader.S = sampleCount
                    var sizes = reader.T
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        // The array only grows, at least doubling, so it is reused across blocks
                        // and may be longer than S.
                        sizes = IntArray(maxOf(sizes.size * 2, sampleCount))
                    }
                    reader.T = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending with a byte below 255
                            var index = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (index < reader.S - 1) {
                                reader.T[index] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    reader.l(input, next)
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    // Xiph sizes add up byte by byte until a byte below 255
                                    // appears, for example the bytes 255 then 10 give 265.
                                    reader.T[index] += byteValue
                                    val sampleSize = reader.T[index]
                                    headerSize = next
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        index++
                                        break
                                    }
                                }
                            }
                            // The last lace has no stored size and takes what is left, for example
                            // contentSize 1000, V 1, header 7 and earlier sizes summing to 400
                            // give 592.
                            reader.T[reader.S - 1] = contentSize - reader.V - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: first size is a varint, later ones are signed differences
                            var index = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (index < reader.S - 1) {
                                reader.T[index] = 0
                                var next = headerSize + 1
                                reader.l(input, next)
                                // A zero first byte has no set bit to mark the varint length, so
                                // the size can't be decoded.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var value = 0L
                                var end = next
                                var lengthIndex = 0
                                // The position of the first set bit gives the number of extra
                                // bytes (lengthIndex), and the marker bit is masked off before the
                                // following bytes are shifted in.
                                while (lengthIndex < 8) {
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) != 0) {
                                        end = next + lengthIndex
                                        reader.l(input, end)
                                        value = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                        while (next < end) {
                                            value = (value shl 8) or (scratch.data[next].toInt() and 0xff).toLong()
                                            next++
                                        }
                                        if (index > 0) {
                                            // Later laces store signed differences, so the bias
                                            // 2^(7n+6)−1 is subtracted, for example the single
                                            // byte 0x81 gives 1 − 63 = −62 and 0xBF gives 0.
                                            value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                        }
                                        break
                                    }
                                    lengthIndex++
                                }
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                var sampleSize = value.toInt()
                                val laceSizes = reader.T
                                if (index != 0) {
                                    // Each difference is added to the previous lace size to get
                                    // the absolute size, for example a previous size of 100 and a
                                    // difference of −62 give 38.
                                    sampleSize += laceSizes[index - 1]
                                }
                                laceSizes[index] = sampleSize
                                totalSize += sampleSize
                                index++
                                headerSize = end
                            }
                            reader.T[reader.S - 1] = contentSize - reader.V - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing
                        val size = contentSize - reader.V - 4
                        val count = reader.S
                        // The payload is split evenly with integer division, for example 96 bytes
                        // over 3 laces gives 32 each; any remainder is dropped.
                        Arrays.fill(sizes, 0, count, size / count)
                    }
                }
                val header = scratch.data
                // The high byte is not masked, so its sign carries into the result and the
                // timecode reads as signed 16-bit, for example 0xFF, 0xFE gives −2.
                val high = header[0].toInt() shl 8
                val relativeTimecode = (header[1].toInt() and 0xff) or high
                val clusterTime = reader.M
                // The block time is the relative timecode converted by reader.n plus the cluster
                // time M set by element 231.
                reader.P = reader.n(relativeTimecode.toLong()) + clusterTime
                // W becomes 1 when track.e is 1, or for id 163 when bit 0x80 of the flags byte is
                // set; otherwise it is 0.
                reader.W = if (track.e != 1 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // Moving to state 2 with R at 0 means that, on a later call, the header is not
                // parsed again and sample writing resumes.
                reader.O = 2
                reader.R = 0
            }
            if (id == 163) {
                while (reader.R < reader.S) {
                    val sampleIndex = reader.R
                    val written = reader.o(input, track, reader.T[sampleIndex], false)
                    val blockTime = reader.P
                    // Each lace is offset from the block time by R * track.f / 1000, for example f
                    // = 20000 puts lace 2 at blockTime + 40.
                    reader.i(track, reader.R * track.f / 1000 + blockTime, reader.W, written, 0)
                    reader.R++
                }
                // Resetting O to 0 lets the next block element start fresh with its track number.
                reader.O = 0
                return
            }
            while (reader.R < reader.S) {
                val sampleIndex = reader.R
                val sizes = reader.T
                // For id 161 the value returned by reader.o replaces the stored size, and O is
                // left at 2, unlike the id-163 path.
                sizes[sampleIndex] = reader.o(input, track, sizes[sampleIndex], true)
                reader.R++
            }
            return
        }
        when (id) {
            165 -> {
                if (reader.O == 2) {
                    val track = tracks.get(reader.U) as a9.e_2?
                    val additionalId = reader.X
                    val additionalData = reader.p
                    // Additional data is kept only when X is 4 and the current track's codec id is
                    // V_VP9; other data is skipped.
                    if (additionalId == 4 && "V_VP9" == track!!.c) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                // h(id) runs before each write into the current track reader.y.
                reader.h(id)
                val currentTrack = reader.y
                val additionType = currentTrack.h
                // Only these two addition types have their bytes stored on the track, and any
                // other type is skipped unread.
                if (additionType != 1685485123 && additionType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                currentTrack.P = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                reader.h(id)
                val bytes = ByteArray(contentSize)
                reader.y.j = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val keyId = ByteArray(contentSize)
                input.readFully(keyId, 0, contentSize)
                reader.h(id)
                // The key id read above is stored in the crypto data with mode 1 and both pattern
                // counts set to 0.
                reader.y.k = TrackOutput.CryptoData(1, keyId, 0, 0)
            }
            21419 -> {
                // Seek IDs are right-aligned into a four byte buffer
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.createForMalformedContainer("Invalid SeekID size: $contentSize", null)
                }
                // Zero-filling first means a shorter ID keeps no bytes from an earlier, longer
                // one, for example the 2-byte ID 12 34 becomes 00 00 12 34 and reads as 0x1234.
                Arrays.fill(seekIdScratch.data, 0.toByte())
                input.readFully(seekIdScratch.data, 4 - contentSize, contentSize)
                seekIdScratch.setPosition(0)
                reader.A = seekIdScratch.readUnsignedInt().toInt()
            }
            25506 -> {
                reader.h(id)
                val bytes = ByteArray(contentSize)
                reader.y.l = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                reader.h(id)
                val bytes = ByteArray(contentSize)
                reader.y.x = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Works as an accessibility dismiss action, returning false without changes if the behaviour
     * refuses to swipe-dismiss the view.
     */
    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        if (canDismiss) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = com.google.android.material.behavior.SwipeDirections.of(behavior)
            // The view moves its own width toward the swipe direction, flipped for right-to-left
            // layout, for example width 300 with end-to-start in a left-to-right layout gives
            // −300.
            val offset = if ((direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
                (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)
            ) -view.width else view.width
            val registry = t4.w0.a
            // Moves the view off screen and hides it
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                // The listener is told only after the view is already moved off screen and made
                // fully transparent.
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    fun reset() {
        target as f1.x_2
    }

    /**
     * Does a two-level lookup by descriptor, then by key, and returns null when either level has
     * no entry.
     */
    fun getCachedValue(descriptor: yq.g_2, key: cr.p_2?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = target as ConcurrentHashMap<Any, Map<Any?, Any?>>
        val entries = cache.get(descriptor)
        val value = entries?.get(key)
        if (value == null) {
            return null
        }
        return value
    }

    /**
     * Passes this object as the fetcher factory, so the loader's fetchers come from buildFetcher
     * below.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, Any> {
        return com.bumptech.glide.load.model.AssetUriLoader(target as AssetManager, this)
    }

    override fun teardown() {
    }

    /**
     * Reads the current flow value and casts it, so it throws if the flow holds something other
     * than a d5.z0.
     */
    val state: d5.z0
        get() = (target as MutableStateFlow<Any?>).value as d5.z0

    /**
     * Kind 6 and kind 7 build values from their providers, and every other kind returns the
     * package name of the provided Context.
     */
    override fun get(): Any {
        when (kind) {
            6 -> {
                val firebaseApp = (target as zr.h_2).y as ti.f_2
                val module = bl.m0_2.a
                return bl.m0_2.a(firebaseApp)
            }
            7 -> {
                val settings = (target as dl.c_2).get() as bl.b1_2
                return bl.u0_2(settings)
            }
            else -> {
                val packageName = ((target as ip.a_2).get() as Context).packageName
                if (packageName == null) {
                    // A null package name throws here instead of being returned.
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return packageName
            }
        }
    }

    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.d_2 {
        // Makes a stream fetcher that reads the given path from the AssetManager.
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path) as com.bumptech.glide.load.data.d_2
    }

    override fun i(): Any {
        val holder = target as mj.c_2
        // The seven holder fields are passed in a fixed order: four GlideExecutors, then two
        // ad.s_2 values, then a te.b_2.
        return ad.w_2(
            holder.y as GlideExecutor, holder.z as GlideExecutor, holder.A as GlideExecutor, holder.B as GlideExecutor, holder.C as ad.s_2,
            holder.D as ad.s_2, holder.E as te.b_2
        )
    }

    @Throws(ParserException::class)
    fun handleIntegerElement(id: Int, value: Long) {
        val reader = target as a9.f_2
        when (id) {
            240 -> {
                // Ids 240, 241, 179 and 247 are ignored once reader.z is set, and 240 and 241 keep
                // only the first value after 183 reset the field to −1.
                if (!reader.z) {
                    reader.g(id)
                    if (reader.H == -1L) {
                        reader.H = value
                    }
                }
            }
            241 -> {
                if (!reader.z) {
                    reader.g(id)
                    if (reader.G == -1L) {
                        reader.G = value
                    }
                }
            }
            20529 -> {
                if (value != 0L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
                }
            }
            131 -> {
                reader.h(id)
                // Converts the stored code to the track's own value: 1 becomes 2, 2 becomes 1, 17
                // becomes 3, 33 becomes 5 and anything else becomes −1.
                reader.y.e = when (value.toInt()) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }
            136 -> {
                reader.h(id)
                reader.y.Y = value == 1L
            }
            155 -> reader.Q = reader.n(value)
            159 -> {
                reader.h(id)
                reader.y.Q = value.toInt()
            }
            176 -> {
                reader.h(id)
                reader.y.n = value.toInt()
            }
            179 -> {
                if (!reader.z) {
                    reader.g(id)
                    reader.E = reader.n(value)
                }
            }
            186 -> {
                reader.h(id)
                reader.y.o = value.toInt()
            }
            215 -> {
                reader.h(id)
                reader.y.d = value.toInt()
            }
            // The cluster time saved here is added to every block time at the block header step.
            231 -> reader.M = reader.n(value)
            238 -> reader.X = value.toInt()
            247 -> {
                if (!reader.z) {
                    reader.g(id)
                    reader.F = value.toInt()
                }
            }
            251 -> reader.Y = true
            16871 -> {
                reader.h(id)
                reader.y.h = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
                }
            }
            // The seek position is stored relative to the segment, so the segment start s from
            // element 408125543 is added, for example s = 1000 and value 500 give 1500.
            21420 -> reader.B = value + reader.s
            21432 -> {
                reader.h(id)
                // Values that are not listed leave the track field unchanged.
                when (value.toInt()) {
                    0 -> reader.y.y = 0
                    1 -> reader.y.y = 2
                    3 -> reader.y.y = 1
                    15 -> reader.y.y = 3
                }
            }
            21680 -> {
                reader.h(id)
                reader.y.q = value.toInt()
            }
            21682 -> {
                reader.h(id)
                reader.y.s = value.toInt()
            }
            21690 -> {
                reader.h(id)
                reader.y.r = value.toInt()
            }
            21930 -> {
                reader.h(id)
                reader.y.X = value == 1L
            }
            21938 -> {
                reader.h(id)
                val currentTrack = reader.y
                currentTrack.z = true
                currentTrack.p = value.toInt()
            }
            21998 -> {
                reader.h(id)
                reader.y.g = value.toInt()
            }
            22186 -> {
                reader.h(id)
                reader.y.T = value
            }
            22203 -> {
                reader.h(id)
                reader.y.U = value
            }
            25188 -> {
                reader.h(id)
                reader.y.R = value.toInt()
            }
            30114 -> reader.Z = value
            30321 -> {
                reader.h(id)
                when (value.toInt()) {
                    0 -> reader.y.t = 0
                    1 -> reader.y.t = 1
                    2 -> reader.y.t = 2
                    3 -> reader.y.t = 3
                }
            }
            2352003 -> {
                reader.h(id)
                reader.y.f = value.toInt()
            }
            2807729 -> reader.t = value
            21945 -> {
                reader.h(id)
                when (value.toInt()) {
                    1 -> reader.y.C = 2
                    2 -> reader.y.C = 1
                }
            }
            21946 -> {
                reader.h(id)
                // The helper returns −1 for values it does not map, and those leave B unchanged;
                // the same holds for A below.
                val transfer = j7.i_2.g(value.toInt())
                if (transfer != -1) {
                    reader.y.B = transfer
                }
            }
            21947 -> {
                reader.h(id)
                reader.y.z = true
                val colorSpace = j7.i_2.f(value.toInt())
                if (colorSpace != -1) {
                    reader.y.A = colorSpace
                }
            }
            21948 -> {
                reader.h(id)
                reader.y.D = value.toInt()
            }
            21949 -> {
                reader.h(id)
                reader.y.E = value.toInt()
            }
        }
    }

    // Maps a transformed position back past the two inserted separators
    override fun transformedToOriginal(offset: Int): Int {
        // With x = 3, y = 6 and z = 10, offset 2 stays 2, 4 becomes 3, 11 becomes 9, and anything
        // past 11 becomes 10.
        val mapping = target as c1.w3_2
        if (offset <= mapping.x - 1) {
            return offset
        }
        if (offset <= mapping.y - 1) {
            return offset - 1
        }
        val end = mapping.z
        if (offset <= end + 1) {
            return offset - 2
        }
        return end
    }

    fun isItemPinned(index: Int): Boolean {
        if (index >= 0) {
            val source = target as a8.r1_2
            if (index < source.y) {
                source.n(index).c as d0.c_2
            }
        }
        return false
    }

    @Throws(ParserException::class)
    fun handleLongElement(id: Int, contentPosition: Long, contentSize: Long) {
        val reader = target as a9.f_2
        // Throws NullPointerException if the reader has no j0 output yet.
        reader.j0!!
        when (id) {
            160 -> {
                reader.Y = false
                reader.Z = 0L
            }
            174 -> {
                // The new track starts with these defaults and becomes reader.y, and its a flag
                // copies reader.w, which element 17026 sets.
                val track = a9.e_2()
                track.n = -1
                track.o = -1
                track.p = -1
                track.q = -1
                track.r = -1
                track.s = 0
                track.t = -1
                track.u = 0.0f
                track.v = 0.0f
                track.w = 0.0f
                track.x = null
                track.y = -1
                track.z = false
                track.A = -1
                track.B = -1
                track.C = -1
                track.D = 1000
                track.E = 200
                track.F = -1.0f
                track.G = -1.0f
                track.H = -1.0f
                track.I = -1.0f
                track.J = -1.0f
                track.K = -1.0f
                track.L = -1.0f
                track.M = -1.0f
                track.N = -1.0f
                track.O = -1.0f
                track.Q = 1
                track.R = -1
                track.S = 8000
                track.T = 0L
                track.U = 0L
                track.W = false
                track.Y = true
                track.Z = "eng"
                reader.y = track
                track.a = reader.w
            }
            183 -> {
                if (!reader.z) {
                    reader.g(id)
                    // Clearing F, G and H to −1 lets elements 247, 241 and 240 store fresh values
                    // for the next entry.
                    reader.F = -1
                    reader.G = -1L
                    reader.H = -1L
                }
            }
            187 -> {
                if (!reader.z) {
                    reader.g(id)
                    reader.E = -9223372036854775807L
                }
            }
            19899 -> {
                // Clears the pending seek id and position before a new seek entry is read.
                reader.A = -1
                reader.B = -1L
            }
            20533 -> {
                reader.h(id)
                reader.y.i = true
            }
            21968 -> {
                reader.h(id)
                reader.y.z = true
            }
            408125543 -> {
                val segmentPosition = reader.s
                // Only one segment start is accepted; seeing the same position again is allowed.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                reader.s = contentPosition
                reader.r = contentSize
            }
            475249515 -> {
                if (!reader.z) {
                    reader.D = true
                }
            }
            524531317 -> {
                if (!reader.z) {
                    // Cues may still be read later, so the seek map is deferred
                    if (reader.d && reader.K != -1L) {
                        reader.J = true
                        return
                    }
                    // The seek map goes to the output only once, and setting z makes the guarded
                    // integer elements ignored from then on.
                    reader.j0.n(i8.t_2(reader.v))
                    reader.z = true
                }
            }
        }
    }

    override fun n(bundle: Bundle) {
        ((target as xi.b_2) as xi.c_2).a(bundle, "clx", "_ae")
    }

    @Throws(ParserException::class)
    fun handleStringElement(id: Int, value: String?) {
        val reader = target as a9.f_2
        when (id) {
            134 -> {
                reader.h(id)
                reader.y.c = value
            }
            17026 -> {
                if ("webm" != value && "matroska" != value) {
                    throw ParserException.createForMalformedContainer("DocType $value not supported", null)
                }
                // reader.w is true only for "webm"; "matroska" sets it false, and any other value
                // has already been rejected.
                reader.w = value == "webm"
            }
            21358 -> {
                reader.h(id)
                reader.y.b = value
            }
            2274716 -> {
                reader.h(id)
                reader.y.Z = value
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: t4.b2_2): t4.b2_2 {
        val dialog = target as dh.h_2
        // The earlier callback is removed from the sheet's callback list before it is replaced, so
        // repeated inset passes do not leave stale callbacks registered.
        val previous = dialog.E
        if (previous != null) {
            dialog.x.Y.remove(previous)
        }
        val callback = dh.g_2(dialog.A, insets)
        dialog.E = callback
        callback.e(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.x
        val edgeCallback = dialog.E
        val callbacks = dialog.x.Y
        // The contains check keeps the list free of duplicates, and the insets are returned
        // unchanged.
        if (!callbacks.contains(edgeCallback)) {
            callbacks.add(edgeCallback)
        }
        return insets
    }

    override fun onError(error: PurchasesError) {
        // Reports a failed login to the helper; onReceived reports success, and neither passes on
        // the error or customer details.
        SubscriptionHelper.onLoginResult(target as SubscriptionHelper, false)
    }

    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
        SubscriptionHelper.onLoginResult(target as SubscriptionHelper, true)
    }

    // Atomically replaces the current state unless it holds newer data or is final
    fun setState(newState: d5.z0) {
        val flow = target as MutableStateFlow<Any?>
        var current: Any?
        var next: d5.z0
        // Retries whenever another thread changes the value between the read and compareAndSet. A
        // d5.s0_2 or d5.a1_2.b state is always replaced, a d5.c_2 stays when the new a is not
        // larger (5 against 5 stays), a d5.h0_2 always stays, and any other state throws aj.n_2.
        do {
            current = flow.value
            val state = current as d5.z0
            next = when {
                state is d5.s0_2 || state == d5.a1_2.b -> newState
                state is d5.c_2 -> if (newState.a <= state.a) state else newState
                state is d5.h0_2 -> state
                else -> throw aj.n_2(0)
            }
        } while (!flow.compareAndSet(current, next))
    }

    // Maps an original position past the two inserted separators
    override fun originalToTransformed(offset: Int): Int {
        // With x = 3, y = 6 and z = 10, 2 stays 2, 4 becomes 5, 10 becomes 12, and anything past
        // 10 becomes 12, which is the inverse of transformedToOriginal.
        val mapping = target as c1.w3_2
        if (offset < mapping.x) {
            return offset
        }
        if (offset < mapping.y) {
            return offset + 1
        }
        val end = mapping.z
        if (offset <= end) {
            return offset + 2
        }
        return end + 2
    }

    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(registry: ad.e0_2) {
        kind = 15
        // Copies registry.a into a new HashMap before wrapping it as read-only, so later changes
        // to registry.a do not show through.
        target = Collections.unmodifiableMap(HashMap<Any?, Any?>(registry.a))
    }

    constructor(kind: Int) {
        this.kind = kind
        // The kind decides which empty container or state target starts with, for example kind 16
        // gets a ConcurrentHashMap, 25 a ModelCache of size 500, and any unlisted kind a Region.
        target = when (kind) {
            8 -> h1.e_2(arrayOfNulls<c0.n_2>(16))
            13 -> ArrayDeque<Any>()
            16 -> ConcurrentHashMap<Any, Any>(16)
            18 -> nq.h1_2.c(d5.a1_2.b)
            23 -> CopyOnWriteArrayList<Any?>()
            25 -> ModelCache<Any, Any>(500L)
            28 -> ir.n_2(hr.c_2.h)
            else -> Region()
        }
    }

    constructor(uuid: UUID, version: Int, data: ByteArray, keyIds: Array<UUID>) {
        // Only the UUID is kept as the target, under kind 11.
        kind = 11
        target = uuid
    }
}

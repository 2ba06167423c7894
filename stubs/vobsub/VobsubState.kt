// Stand-in: the state of a VobSub (DVD subpicture) parser, under the made-up name of
// onboarding2.TaskHolder kind 25: the palette and plane from the IDX text, and per packet the four
// colours, the display area and the two run-length data offsets.
package vobsub

import android.graphics.Rect
import bits.BitReader

class VobsubState {
    @JvmField var palette: IntArray? = null
    @JvmField var hasPlane = false
    @JvmField var planeWidth = 0
    @JvmField var planeHeight = 0
    @JvmField val colors = IntArray(4)
    @JvmField var hasColors = false
    @JvmField var boundingBox: Rect? = null
    @JvmField var dataOffset0 = -1
    @JvmField var dataOffset1 = -1

    /**
     * Decodes one field of the run-length pixel data into [pixels] (rows of [region]'s width): the
     * top field fills rows 0, 2, 4 ..., the other rows 1, 3, 5 .... A code holds a run length and a
     * colour index (the low two bits) in 4, 8, 12 or 16 bits; a run of 0 fills the rest of the row,
     * and each row ends on a byte boundary.
     */
    fun parseRleData(bits: BitReader, topField: Boolean, region: Rect, pixels: IntArray) {
        val width = region.width()
        val height = region.height()
        var y = if (topField) 0 else 1
        var x = 0
        while (y < height) {
            var code = 0
            var size = 0
            while (size < 16) {
                if (bits.bitsLeft() < 4) return
                code = (code shl 4) or bits.readBits(4)
                size += 4
                // The code is complete once its leading zeros fit its length.
                if (code >= 1 shl (size / 2)) break
            }
            val run = code shr 2
            val count = if (run == 0) width - x else minOf(run, width - x)
            java.util.Arrays.fill(pixels, y * width + x, y * width + x + count, colors[code and 3])
            x += count
            if (x >= width) {
                x = 0
                y += 2
                bits.byteAlign()
            }
        }
    }

    companion object {
        /** The RGB colour at [index] of the palette (black outside it); the alpha comes separately. */
        @JvmStatic
        fun paletteColor(palette: IntArray?, index: Int): Int =
            if (palette != null && index in palette.indices) palette[index] and 0xFFFFFF else 0

        /** [color] with the 4-bit [alpha] (0 transparent, 15 opaque). */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int = (color and 0xFFFFFF) or ((alpha * 17) shl 24)
    }
}

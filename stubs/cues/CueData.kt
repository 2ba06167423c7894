// Stand-in: media3's Cue (a subtitle cue: text or bitmap, and where it is shown, as fractions of
// the viewport) under a made-up name, with the full constructor the subtitle parsers call.
package cues

import android.graphics.Bitmap
import android.text.Layout

class CueData(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Layout.Alignment?,
    @JvmField val multiRowAlignment: Layout.Alignment?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
    @JvmField val zIndex: Int
)

// Stand-in for library-internal classes of Compose ui-graphics (the border modifier's cached draw:
// canvas, paths, outlines, brushes, image bitmaps) under the made-up names that app.ui.dispatch.
// DispatchLambda kind 22 names; only the members the hub names. Sizes and offsets are packed longs
// (x/width float bits high, y/height float bits low), colours are Color.value bits.
package graphics

import androidx.compose.ui.geometry.Rect

/** A canvas (Compose's Canvas) over an android.graphics.Canvas. */
class DrawCanvas(@JvmField val nativeCanvas: android.graphics.Canvas) {
    fun save() {
        nativeCanvas.save()
    }

    fun restore() {
        nativeCanvas.restore()
    }
}

object CanvasSupport {
    @JvmStatic
    fun nativeCanvas(canvas: DrawCanvas): android.graphics.Canvas = canvas.nativeCanvas
}

/** A path (Compose's Path). */
open class GraphicsPath(@JvmField val path: android.graphics.Path = android.graphics.Path()) {
    fun reset() = path.reset()

    /** Sets this path to [first] combined with [second] by the path operation [op] (0 difference). */
    fun combine(first: GraphicsPath, second: GraphicsPath, op: Int): Boolean =
        path.op(first.path, second.path, android.graphics.Path.Op.values()[op])

    companion object {
        @JvmStatic
        fun addRect(path: GraphicsPath, rect: Rect) =
            path.path.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CCW)

        @JvmStatic
        fun addRoundRect(path: GraphicsPath, rect: geometry.RoundedBounds) =
            path.path.addRoundRect(
                android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom),
                rect.radii(),
                android.graphics.Path.Direction.CCW
            )
    }
}

/** The Android-backed path (Compose's AndroidPath), which knows its bounds. */
class PlatformPath : GraphicsPath() {
    fun bounds(): Rect {
        val r = android.graphics.RectF()
        path.computeBounds(r, true)
        return Rect(r.left, r.top, r.right, r.bottom)
    }
}

object Paths {
    @JvmStatic
    fun create(): GraphicsPath = PlatformPath()
}

/** Outline kinds of a shape (Compose's Outline.Generic / Rounded / Rectangle). */
class GenericOutline(@JvmField val path: GraphicsPath)

class RoundedOutline(@JvmField val roundRect: geometry.RoundedBounds)

class RectOutline(@JvmField val rect: Rect)

/** A solid-colour brush (Compose's SolidColor). */
class SolidBrush(@JvmField val color: Long)

/** A colour filter: [mode] the blend mode, [color] the tint (Compose's BlendModeColorFilter). */
class TintFilter(@JvmField val mode: Int, @JvmField val color: Long)

object ColorValues {
    /** Color.Black. */
    @JvmField
    val baseColor: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

    /** [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long =
        androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** An image bitmap (Compose's AndroidImageBitmap). */
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap, @JvmField val configValue: Int) {
    fun config(): Int = configValue
}

/** Compose's ImageBitmapConfig (0 Argb8888, 1 Alpha8). */
class ImageConfig(@JvmField val value: Int)

object Images {
    @JvmStatic
    fun create(width: Int, height: Int, config: Int): BitmapImage = BitmapImage(
        android.graphics.Bitmap.createBitmap(
            width, height,
            if (config == 1) android.graphics.Bitmap.Config.ALPHA_8 else android.graphics.Bitmap.Config.ARGB_8888
        ),
        config
    )

    @JvmStatic
    fun canvasFor(image: BitmapImage): DrawCanvas = DrawCanvas(android.graphics.Canvas(image.bitmap))
}

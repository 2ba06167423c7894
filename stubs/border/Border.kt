// Stand-in for library-internal classes of Compose foundation's border modifier (BorderModifierNode,
// its cache, its round-rect and rect draw lambdas, the radius shrink) under the made-up names that
// app.ui.dispatch.DispatchLambda kind 22 names; only the members the hub names. Sizes and offsets are
// packed longs (x float bits high, y low).
package border

import drawscope.DrawArea
import drawscope.DrawCanvasScope
import drawscope.DrawStyle
import drawscope.StrokeStyle
import graphics.BitmapImage
import graphics.DrawCanvas
import graphics.GraphicsPath

/** A shape that gives its outline for a packed size, a layout direction and a density. */
fun interface BorderShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): Any
}

/** The border modifier's node: its width (dp), brush, shape and draw cache. */
class BorderNode(@JvmField var width: Float, @JvmField var brush: Any?, @JvmField var shape: BorderShape) {
    @JvmField var cache: BorderCache? = null
}

/** What the border keeps between draws. */
class BorderCache {
    @JvmField var imageBitmap: BitmapImage? = null
    @JvmField var canvas: DrawCanvas? = null
    @JvmField var drawScope: DrawCanvasScope? = null
    @JvmField var borderPath: GraphicsPath? = null
}

object BorderGeometry {
    /** The packed corner radius [radius] less [value] on each axis, not below zero. */
    @JvmStatic
    fun shrinkRadius(value: Float, radius: Long): Long {
        val x = maxOf(0f, Float.fromBits((radius shr 32).toInt()) - value)
        val y = maxOf(0f, Float.fromBits((radius and 0xffffffffL).toInt()) - value)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** Draws a rect border: [style] at packed [offset] and [size]. */
class RectBorderDraw(@JvmField val brush: Any?, @JvmField val offset: Long, @JvmField val size: Long, @JvmField val style: DrawStyle) :
        (DrawArea) -> Unit {
    override fun invoke(area: DrawArea) {
        val color = (brush as? graphics.SolidBrush)?.color ?: graphics.ColorValues.baseColor
        DrawArea.drawRectDefault(area, color, offset, size, 1f, style, 0)
    }
}

/** Draws a round-rect border with equal corners [cornerRadius]. */
class RoundRectBorderDraw(
    @JvmField val fill: Boolean,
    @JvmField val brush: Any?,
    @JvmField val cornerRadius: Long,
    @JvmField val halfWidth: Float,
    @JvmField val width: Float,
    @JvmField val offset: Long,
    @JvmField val size: Long,
    @JvmField val stroke: StrokeStyle,
) : (DrawArea) -> Unit {
    override fun invoke(area: DrawArea) {
        val color = (brush as? graphics.SolidBrush)?.color ?: graphics.ColorValues.baseColor
        val c = androidx.compose.ui.graphics.Color(color.toULong())
        val paint = android.graphics.Paint()
        paint.color = android.graphics.Color.argb(c.alpha, c.red, c.green, c.blue)
        if (!fill) {
            paint.style = android.graphics.Paint.Style.STROKE
            paint.strokeWidth = stroke.width
        }
        val left = if (fill) 0f else Float.fromBits((offset shr 32).toInt())
        val top = if (fill) 0f else Float.fromBits((offset and 0xffffffffL).toInt())
        val all = area.size()
        val w = if (fill) Float.fromBits((all shr 32).toInt()) else Float.fromBits((size shr 32).toInt())
        val h = if (fill) Float.fromBits((all and 0xffffffffL).toInt()) else Float.fromBits((size and 0xffffffffL).toInt())
        val r = Float.fromBits((cornerRadius shr 32).toInt()) - if (fill) 0f else halfWidth
        area.drawingContext().canvas().nativeCanvas.drawRoundRect(left, top, left + w, top + h, r, r, paint)
    }
}

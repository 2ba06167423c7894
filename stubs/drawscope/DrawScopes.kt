// Stand-in for library-internal classes of Compose ui-graphics' draw scope (DrawScope, its draw
// context and parameters, CanvasDrawScope, Fill/Stroke) under the made-up names that
// app.ui.dispatch.DispatchLambda kind 22 names; only the members the hub names. Sizes and offsets
// are packed longs (width/x float bits high, height/y low); colours are Color.value bits.
package drawscope

import graphics.DrawCanvas
import graphics.GraphicsPath
import transform.DrawTransform

/** How a shape is drawn (Compose's DrawStyle). */
abstract class DrawStyle

/** Filled (Compose's Fill). */
class FillStyle private constructor() : DrawStyle() {
    companion object {
        @JvmField
        val instance = FillStyle()
    }
}

/** Stroked (Compose's Stroke): width, miter, cap, join; [mask] says which were given. */
class StrokeStyle(
    @JvmField val width: Float,
    @JvmField val miter: Float,
    @JvmField val cap: Int,
    @JvmField val join: Int,
    @JvmField val mask: Int,
) : DrawStyle()

/** The canvas, size and transform a scope draws with (Compose's DrawContext). */
class DrawingContext(@JvmField val params: DrawParams) {
    @JvmField var transform: Any? = DrawTransform(this)

    fun canvas(): DrawCanvas = params.canvas!!
    fun size(): Long = params.size
    fun setSize(size: Long) {
        params.size = size
    }
}

/** What a draw scope draws into (Compose's CanvasDrawScope.DrawParams). */
class DrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: Any? = null
    @JvmField var canvas: DrawCanvas? = null
    @JvmField var size: Long = 0L
}

/** A scope to draw in (Compose's DrawScope). */
interface DrawArea {
    fun drawingContext(): DrawingContext
    fun size(): Long = drawingContext().size()

    /** Centre of the size (packed offset). */
    fun center(): Long {
        val s = size()
        val x = Float.fromBits((s shr 32).toInt()) / 2f
        val y = Float.fromBits((s and 0xffffffffL).toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        /** drawRect with its defaults (Compose's DrawScope.drawRect$default). */
        @JvmStatic
        fun drawRectDefault(area: DrawArea, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val canvas = area.drawingContext().canvas().nativeCanvas
            val paint = android.graphics.Paint()
            paint.color = androidx.compose.ui.graphics.Color(color.toULong()).let {
                android.graphics.Color.argb(it.alpha, it.red, it.green, it.blue)
            }
            val left = Float.fromBits((topLeft shr 32).toInt())
            val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
            canvas.drawRect(
                left, top,
                left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits((size and 0xffffffffL).toInt()),
                paint
            )
        }

        /** drawPath with its defaults (Compose's DrawScope.drawPath$default). */
        @JvmStatic
        fun drawPathDefault(area: DrawArea, path: GraphicsPath, brush: Any?, alpha: Float, style: DrawStyle?, mask: Int) {
            val paint = android.graphics.Paint()
            if (brush is graphics.SolidBrush) {
                val c = androidx.compose.ui.graphics.Color(brush.color.toULong())
                paint.color = android.graphics.Color.argb(c.alpha, c.red, c.green, c.blue)
            }
            if (style is StrokeStyle) {
                paint.style = android.graphics.Paint.Style.STROKE
                paint.strokeWidth = style.width
            }
            area.drawingContext().canvas().nativeCanvas.drawPath(path.path, paint)
        }
    }
}

/** A draw scope over a canvas given through [drawParams] (Compose's CanvasDrawScope). */
class DrawCanvasScope : DrawArea {
    @JvmField val drawParams = DrawParams()

    @JvmField val context = DrawingContext(drawParams)

    override fun drawingContext(): DrawingContext = context
}

/*
 * Declares a drawing surface whose context and layout direction come from implementers, with
 * default arguments that derive sizes, radii and centers from the current surface size. Offsets
 * and sizes are packed into a Long as two Float bit patterns, with x in the high 32 bits and y in
 * the low 32. drawWithPaint draws a line through a paint cached on the canvas scope, and it
 * changes only those paint properties that differ from the values it requires.
 */
package app.draw

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.dispatch.ImageSource
import app.dispatch.PaintFactory
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import app.draw.NodeDrawScope as ChildScope
import java.util.ArrayList

interface DrawScope : Density {
    /**
     * Reads the size from drawContext on every call, so the result follows the context's current
     * size.
     */
    fun getSize(): Long {
        return drawContext.getSize()
    }

    val drawContext: DrawContext

    val layoutDirection: LayoutDirection

    companion object {
        /** Subtracts the packed offset [b] from the packed size [a], component by component. */
        @JvmStatic
        fun minusOffset(a: Long, b: Long): Long {
            // Each half is reinterpreted as Float bits rather than converted numerically. For a of
            // (100, 50) and b of (10, 20), the result packs (90, 30).
            val x = Float.fromBits((a shr 32).toInt()) - Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits((a and 0xffffffffL).toInt()) - Float.fromBits((b and 0xffffffffL).toInt())
            // y is masked to 32 bits so that its sign bit cannot spread into the x half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /** Draws a stroked line from [a] to [b] with the shared stroke paint of the scope. */
        @JvmStatic
        fun drawWithPaint(
            scope: ChildScope,
            brush: ImageSource?,
            a: Long,
            b: Long,
            strokeWidth: Float,
            alpha: Float = 1.0f,
        ) {
            val canvasScope = scope.scope
            val canvas = canvasScope.drawParams.canvas
            // The paint is created once, given style 1 and stored on the canvas scope, so later
            // lines reuse and reconfigure the same object.
            var frame = canvasScope.paint
            if (frame == null) {
                frame = PaintFactory.createPaint()
                frame.setStyle(1)
                canvasScope.paint = frame
            }
            val paint = frame.internalPaint
            if (brush != null) {
                brush.apply(alpha, canvasScope.getSize(), frame)
            } else {
                // paint.alpha is an integer from 0 to 255, scaled here to 0..1 so it can be
                // compared with alpha. A stored 255 gives 1.0, so a requested 0.5 triggers
                // setAlpha. When a brush is given, it applies alpha itself using the scope size.
                val old = paint.alpha / 255.0f
                if (old != alpha) {
                    frame.setAlpha(alpha)
                }
            }
            // Each property below is compared before it is set, so a cached paint that already
            // matches receives no setter calls. Any filter, blend, miter, cap, join or path effect
            // left by earlier use is reset.
            if (frame.colorFilter != null) {
                frame.setColorFilter(null)
            }
            if (frame.blendMode != 3) {
                frame.setBlendMode(3)
            }
            if (paint.strokeWidth != strokeWidth) {
                frame.setStrokeWidth(strokeWidth)
            }
            if (paint.strokeMiter != 4.0f) {
                paint.strokeMiter = 4.0f
            }
            if (frame.getStrokeCap() != 0) {
                frame.setStrokeCap(0)
            }
            if (frame.getStrokeJoin() != 0) {
                frame.setStrokeJoin(0)
            }
            if (frame.pathEffect != null) {
                frame.setPathEffect(null)
            }
            if (!paint.isFilterBitmap) {
                frame.setFilterQuality(1)
            }
            canvas.drawLine(a, b, frame)
        }
    }

    /**
     * radius defaults to half the smaller dimension, so a 200 by 100 surface gives a radius of 50.
     */
    fun drawCircle(
        color: Long,
        radius: Float = Offset2.minDimension(getSize()) / 2.0f,
        center: Long = getCenter(),
        style: DrawStyle = FillStyle.INSTANCE,
        blend: Int = 3,
    )

    fun drawBitmap(
        image: ImageBitmap,
        brush: ImageSource,
        alpha: Float = 1.0f,
        style: DrawStyle = FillStyle.INSTANCE,
        blend: Int = 3,
    )

    fun drawPath(
        path: Path,
        srcOffset: Long = 0L,
        srcSize: Long,
        dstSize: Long = srcSize,
        alpha: Float = 1.0f,
        style: ColorFilter?,
        filterQuality: Int = 1,
    )

    /**
     * size defaults to the space from offset to the far corner. An offset of (10, 20) on a 100 by
     * 80 surface gives 90 by 60.
     */
    fun drawImage(
        image: ImageSource,
        offset: Long = 0L,
        size: Long = minusOffset(getSize(), offset),
        alpha: Float = 1.0f,
        style: DrawStyle = FillStyle.INSTANCE,
    )

    fun drawImageAtOffset(
        image: ImageSource,
        offset: Long = 0L,
        size: Long = minusOffset(getSize(), offset),
        cornerRadius: Long,
        alpha: Float = 1.0f,
        style: DrawStyle = FillStyle.INSTANCE,
    )

    fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float = 0.0f,
        cap: Int = 0,
        pathEffect: PathEffect? = null,
        blend: Int = 3,
    )

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: DrawStyle,
    )

    fun drawPoints(points: ArrayList<*>, color: Long, strokeWidth: Float)

    /**
     * As with drawImage, the default size fills the surface from topLeft to its far corner.
     */
    fun drawRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long = minusOffset(getSize(), topLeft),
        alpha: Float = 1.0f,
        style: ColorFilter? = null,
        blend: Int = 3,
    )

    fun drawRoundRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle = FillStyle.INSTANCE,
    )

    fun drawText(
        text: ImageBitmap,
        color: Long,
        alpha: DrawStyle = FillStyle.INSTANCE,
        style: ColorFilter? = null)

    fun getCenter(): Long {
        return com.bumptech.glide.f_2.n(drawContext.getSize())
    }
}

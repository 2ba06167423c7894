// Stand-ins for library-internal pieces of Compose UI's draw scope that app.draw.DrawScope (a
// decompiled copy of Compose's DrawScope with inline classes as packed Longs) names; only the
// members it names. Sizes and offsets are packed: x (width) in the high 32 bits, y (height) low.
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import app.dispatch.PaintFrame

object FillStyle {
    @JvmField
    val INSTANCE: DrawStyle = Fill
}

/** The draw context: its size as a packed Long. */
interface DrawContext {
    fun getSize(): Long
}

/** Compose's Size helpers on a packed size. */
object Offset2 {
    @JvmStatic
    fun minDimension(size: Long): Float =
        minOf(Math.abs(Float.fromBits((size shr 32).toInt())), Math.abs(Float.fromBits(size.toInt())))
}

/** The canvas and its size that a canvas draw scope keeps (Compose's CanvasDrawScope.DrawParams). */
class DrawParams(val canvas: Canvas, var size: Long)

/** Compose's CanvasDrawScope: the draw params and the stroke paint it makes once and reuses. */
class CanvasScope(val drawParams: DrawParams) {
    var paint: PaintFrame? = null

    fun getSize(): Long = drawParams.size
}

/** Compose's LayoutNodeDrawScope: the canvas draw scope it hands draws on to. */
class NodeDrawScope(val scope: CanvasScope)

/** Canvas.drawLine with packed offsets and the paint wrapper. */
fun Canvas.drawLine(a: Long, b: Long, frame: PaintFrame) =
    drawLine(unpackOffset(a), unpackOffset(b), frame.paint)

internal fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

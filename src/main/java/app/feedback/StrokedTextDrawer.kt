/*
 * A draw callback that paints text with an outline. The same Paint is set to a round-capped,
 * round-jointed stroke in strokeColor and drawn, then switched to fill in fillColor and drawn
 * again at the same spot. The Paint keeps the fill style and fillColor afterwards.
 */
package app.feedback

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

/** Draws [textValue] twice with the same paint: an outline in [strokeColor], then a fill in [fillColor]. */
class StrokedTextDrawer(
    @JvmField val baseline: Float,
    @JvmField val text: Int,
    @JvmField val paint: Paint,
    @JvmField val strokeColor: Int,
    @JvmField val textValue: String,
    @JvmField val fillColor: Int
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        val drawScope = o1 as DrawScope
        // baseline serves as x, as the stroke width and as the offset added to text. With baseline
        // 4 and text 20, both passes draw at x 4, y 24.
        val yPos: Float = text.toFloat() + baseline
        val canvas = drawScope.drawContext.canvas
        // STROKE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth =
            baseline
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        paint.color = strokeColor
        val strokeCanvas: Canvas = canvas.nativeCanvas
        strokeCanvas.drawText(textValue, baseline, yPos, paint)
        // FILL
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.nativeCanvas.drawText(textValue, baseline, yPos, paint)
        return Unit
    }
}

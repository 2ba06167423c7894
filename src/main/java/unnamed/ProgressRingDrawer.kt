/*
 * Draws a circular progress ring into a Compose DrawScope through the platform Canvas. It draws a
 * full-circle track first and then an arc for the progress fraction on top. It unpacks the canvas
 * size, converts both stroke widths to pixels, and centers a circle sized to the smaller side.
 * Both arcs are drawn with round caps and a solid blur mask.
 */
package unnamed

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import app.dispatch.CanvasBridge
import app.dispatch.ColorBridge
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.draw.canvas
import app.draw.drawContext
import app.draw.size
import app.draw.toPx
import geometry.PackedSize

class ProgressRingDrawer(
    private val progressStrokeWidth: Float,
    private val trackStrokeWidth: Float,
    private val progress: Float,
    private val trackColor: Long,
    private val progressColor: Long,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        // === Canvas size (width and height packed into one Long) ===
        val w = Float.fromBits((drawScope.size() shr 32).toInt())
        // The upper 32 bits hold the width's float bits and the lower 32 bits hold the height's,
        // as in a 200x300 canvas.
        val h = Float.fromBits((drawScope.size() and 0xffffffffL).toInt())

        // === Stroke widths ===
        val progressStrokePx = drawScope.toPx(progressStrokeWidth)
        val trackStrokePx    = drawScope.toPx(trackStrokeWidth)

        // === Radius (based on the smaller side and the main ring only, track ignored for centering) ===
        val radius = (PackedSize.minDimension(drawScope.size()) - progressStrokePx) / 2f

        // === Center of the canvas ===
        val centerX = w / 2f
        val centerY = h / 2f

        // Example: a 200x300 px canvas with a 20 px progress stroke gives a radius of (200 - 20) /
        // 2 = 90. The box is then 10..190 by 60..240, and the stroke's outer edge reaches the
        // sides.
        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius

        val start = -90f                   // start at top
        val sweepFull = 360f
        // Angles run clockwise from three o'clock, so -90 is twelve o'clock, and a progress of
        // 0.25 sweeps 90 degrees to three o'clock. progress is not clamped here.
        val sweepProg = sweepFull * progress

        // ============================================
        // 1) Track ring (background)
        // ============================================
        val nativeCanvas = CanvasBridge.toNativeCanvas(drawScope.drawContext().canvas())

        val trackPaint = Paint().apply {
            isAntiAlias = true
            color = ColorBridge.toArgb(trackColor)
            style = Paint.Style.STROKE
            strokeWidth = trackStrokePx
            strokeCap = Paint.Cap.ROUND   // <<--- IMPORTANT

            // Duster / softer background
            maskFilter = BlurMaskFilter(progressStrokePx * 1.5f, BlurMaskFilter.Blur.SOLID)
        }

        // The track is drawn first so the progress arc paints over it, and useCenter false strokes
        // only the arc, with no wedge to the center.
        nativeCanvas.drawArc(left, top, right, bottom, start, sweepFull, false, trackPaint)

        // ============================================
        // 2) Progress ring (foreground)
        // ============================================
        val progressPaint = Paint().apply {
            isAntiAlias = true
            color = ColorBridge.toArgb(progressColor)
            style = Paint.Style.STROKE
            strokeWidth = progressStrokePx
            strokeCap = Paint.Cap.ROUND   // <<--- IMPORTANT

            // The blur radius follows the progress stroke for both paints, so the glow is the same
            // size around the track and the progress.
            maskFilter = BlurMaskFilter(progressStrokePx * 1.5f, BlurMaskFilter.Blur.SOLID)
        }

        nativeCanvas.drawArc(left, top, right, bottom, start, sweepProg, false, progressPaint)

    }
}

/*
 * Draws a segmented circular progress ring on a Canvas. For each segment the track arc is drawn
 * first, and a filled arc over it covers as much of that segment as the progress reaches.
 */
package indicator

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A ring of [segments] arcs drawn from the top clockwise; the share [progress] (0..1) of the ring
 * is in [color], the rest in [trackColor].
 */
@Composable
fun ProgressRing(progress: Float, color: Color, trackColor: Color, segments: Int, strokeWidth: Dp, modifier: Modifier) {
    Canvas(modifier) {
        val stroke = strokeWidth.toPx()
        // Subtracting the stroke width keeps the stroke, which is centred on the arc's path,
        // inside the canvas.
        val diameter = size.minDimension - stroke
        val topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2)
        val sweep = 360f / segments
        val gap = 4f
        val filled = progress.coerceIn(0f, 1f) * 360f
        for (i in 0 until segments) {
            val start = i * sweep
            drawArc(trackColor, start - 90f, sweep - gap, false, topLeft, Size(diameter, diameter), style = Stroke(stroke))
            // Example: 4 segments give a sweep of 90 and a drawn length of 86. Progress 0.3 gives
            // filled 108, so segment 0 shows 86 (clamped), segment 1 shows 18 and the others show
            // nothing.
            val shown = (filled - start).coerceIn(0f, sweep - gap)
            if (shown > 0f) {
                drawArc(color, start - 90f, shown, false, topLeft, Size(diameter, diameter), style = Stroke(stroke))
            }
        }
    }
}

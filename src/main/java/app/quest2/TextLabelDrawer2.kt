/*
 * Draws a two-line label in a rounded box, joined by a vertical line to a white dot marker, as a
 * function over a DrawScope. The marker sits at 94% of the width and at widthFactor times the
 * height. The label goes below or above the marker depending on goalReached, and its box is
 * clamped to stay horizontally inside the canvas.
 */
package app.quest2

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt

/**
 * widthFactor is multiplied by the canvas height to give the marker's y position.
 */
class TextLabelDrawer2(
    private val widthFactor: Float,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val textStyle: GoalAchievementData,
    private val backgroundColor: Color,
    private val textColor: Color,
    private val textSize: Float,
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope): Unit = with(p1) {
        val cx = size.width * 0.94f
        val cy = size.height * widthFactor
        val paint = Paint().apply {
            color = textColor.toArgb()
            textAlign = Paint.Align.CENTER
            this.textSize = this@TextLabelDrawer2.textSize
            typeface = Typeface.DEFAULT_BOLD
            isFakeBoldText = true
        }
        val i2 = paint.measureText(primaryLabel)
        val i3 = paint.measureText(secondaryLabel)
        // The box is as wide as the wider of the two lines. h is the height of one text line.
        val labelW = maxOf(i2, i3)
        val h = paint.descent() - paint.ascent()
        // Keep the label box horizontally inside the canvas
        val textX = cx.coerceIn(labelW / 2f + 8f, size.width - labelW / 2f - 8f).roundToInt().toFloat()
        // When the goal is reached, the first baseline sits 2 line heights below the marker;
        // otherwise it sits 2.5 above. With h 40 and cy 200, that gives 280 or 100.
        val lineY = ((if (textStyle.goalReached) 2f else -2.5f) * h + cy).roundToInt().toFloat()

        // The box top is one ascent above the first baseline plus 8 px of padding. The box height
        // covers two lines plus 8 px above and below.
        val startY = (paint.ascent() + lineY - 8f)

        drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(textX - labelW / 2f - 8f, startY),
            size = Size(width = labelW + 2f * 8f, height = 2f * h + 2f * 8f),
            cornerRadius = CornerRadius(8f, 8f)
        )
        // The connector runs from the first baseline to the marker. It is drawn before the text so
        // the text stays on top.
        drawLine(
            color = backgroundColor,
            start = Offset(cx, lineY),
            end = Offset(cx, cy),
            strokeWidth = 8f
        )
        drawContext.canvas.nativeCanvas.drawText(
            primaryLabel, textX, lineY, paint
        )
        // The second line's baseline is one line height below the first.
        drawContext.canvas.nativeCanvas.drawText(
            secondaryLabel, textX, (lineY + h).roundToInt().toFloat(), paint
        )

        // The dot is drawn last, so it covers the end of the connector.
        drawCircle(
            color = Color.White,
            radius = 0.02f * size.width,
            center = Offset(cx, cy)
        )
    }
}

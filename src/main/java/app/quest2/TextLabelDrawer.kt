/*
 * Draws a text label at a horizontal fraction of the draw area. Unless the background is hidden,
 * it first draws a vertical marker line from the label's baseline downwards. It then draws a
 * rounded background box and finally the bold, centred text. As a DrawScope lambda, it recomputes
 * all positions from the current size on every call.
 */
package app.quest2

import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.theme.LabelBackground
import kotlin.math.roundToInt

class TextLabelDrawer(
    private val scale: Float,
    private val label: String,
    private val hideBackground: Boolean,
    private val style: GoalAchievementData,
    private val color: Color,
    private val shadow: PathEffect?,
    private val textSize: Float
) : (DrawScope)->Unit {
    override fun invoke(scope: DrawScope) { with (scope) {
        // A scale of 0.5 on a 400 px wide area puts the marker at x = 200.
        val xOuter = size.width * scale
        val position = Paint().apply {
            this.color = this@TextLabelDrawer.color.toArgb()
            textAlign = Paint.Align.CENTER
            setTextSize(this@TextLabelDrawer.textSize)
            isFakeBoldText = true
        }
        val textWidth = position.measureText(label)
        val textTopMargin = 8f
        val textBottomMargin = 8f
        val textLeftMargin = 8f
        val textRightMargin = 8f

        // round position and size to the nearest pixel for pixel perfect drawing
        val flatReach = position.descent() - position.ascent() // normal line height
        // The baseline sits one rounded line height below the top, so the text's ascent fits
        // inside the area.
        val roundedYOuter = flatReach.roundToInt().toFloat()
        // The label centre is clamped so the box stays inside the width. For example, with text
        // 100 wide, 8 px margins and a width of 400, the centre stays between 58 and 342. coerceIn
        // throws when the text plus its margins is wider than the area.
        val roundedXOuter = xOuter.coerceIn(textWidth / 2f + textLeftMargin, size.width - textWidth / 2f - textRightMargin).roundToInt().toFloat()

        // draw marker line
        if (!hideBackground) {
            // When the goal is reached, the line ends at 91 % of the height instead of 95 %. It is
            // drawn at the unclamped xOuter, so it can sit apart from a clamped label.
            val lineEndFactor = if (style.goalReached) 0.91f else 0.95f
            drawLine(
                color = color,
                start = Offset(xOuter, roundedYOuter),
                end = Offset(xOuter, size.height * lineEndFactor),
                pathEffect = shadow
            )
        }
        // The box top is the baseline plus the negative ascent, minus the top margin. This
        // encloses one text line with 8 px on every side.
        drawRoundRect(LabelBackground, topLeft =
            Offset(roundedXOuter - textWidth / 2 - textLeftMargin, roundedYOuter + position.ascent() - textTopMargin),
            Size(textWidth + (textLeftMargin + textRightMargin), flatReach + (textTopMargin + textBottomMargin)),
            CornerRadius(16f)
        )
        drawContext.canvas.nativeCanvas.drawText(label,
            roundedXOuter, roundedYOuter, position
        )
    } }
}

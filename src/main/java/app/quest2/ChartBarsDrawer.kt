/*
 * Paints a horizontal gradient bar for one value, with a white knob at the value's position and a
 * boxed text label above it, joined to the knob by a thin stick. The instance is itself a
 * DrawScope function, so all layout is derived from the scope's size on each call. When
 * emphasized, the bar sits lower and thinner, and the reference values in labels are drawn as gray
 * text with faint vertical guide lines.
 */
package app.quest2

import app.quest2.OnboardingQuestScreens.ChartBarOffset
import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.format.toDecimalString

class ChartBarsDrawer(
    val emphasized: Boolean,
    val value: Float,
    val points: List<Color>,
    val labels: List<Float>,
    val label: String,
    val valueFormatter: (Float) -> Float?,
    val textSize: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val barTop = scope.size.height * when (emphasized) {
            true -> 0.8f
            false -> 0.7f
        }

        // Serves both as the bar's thickness and as the knob's radius, so the knob is twice as
        // tall as the bar.
        val circleRadius = scope.size.height * when (emphasized) {
            true -> 0.13f
            false -> 0.2f
        }
        val radius = circleRadius / 2

        // Vertical middle of the bar; for a 100 px tall, emphasized scope, barTop 80 plus 6.5
        // gives 86.5.
        val barCenterY = barTop + radius

        // Kept 16 px inside each edge so the knob's center never reaches the canvas border.
        val valueX = ChartBarOffset(valueFormatter, scope, value).coerceIn(
            minimumValue = 16.0f,
            maximumValue = scope.size.width - 16.0f
        )

        // Draw the chart bar
        scope.drawRoundRect(
            brush = Brush.horizontalGradient(points, startX = 0.0f, endX = scope.size.width),
            topLeft = Offset(0.0f, barTop),
            size = Size(scope.size.width, circleRadius),
            cornerRadius = CornerRadius(x = radius, y = radius)
        )

        // Reference marks with their values
        if (emphasized) {
            labels.forEach {
                // Label positions are not clamped, unlike valueX.
                val offset = ChartBarOffset(valueFormatter, scope, it)
                val verticalOffset = scope.size.height * 0.6f

                scope.drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        it.toDecimalString(0, 3),
                        offset,
                        verticalOffset,
                        Paint().apply {
                            color = Color.Gray.toArgb()
                            textAlign = Paint.Align.CENTER
                            textSize = this@ChartBarsDrawer.textSize
                            isFakeBoldText = true
                        },
                    )
                }

                scope.drawLine(
                    color = Color.Gray.copy(alpha = 0.3f),
                    start = Offset(
                        x = offset,
                        y = verticalOffset,
                    ),
                    end = Offset(
                        x = offset,
                        y = scope.size.height
                    ),
                    strokeWidth = 1.0f
                )
            }
        }

        val textPaint = Paint().apply {
            color = android.graphics.Color.DKGRAY
            textAlign = Paint.Align.CENTER
            textSize = this@ChartBarsDrawer.textSize
            isFakeBoldText = true
        }

        // Formatted with the default locale, e.g. label "A" and value 23.456 give "A - 23.46"
        // where the decimal mark is a dot.
        val textValue = "$label - %.2f".format(value)

        // Value label above the bar, kept inside the canvas
        val rectValueWidth = textPaint.measureText(textValue)
        val rectValueHeight = textPaint.descent() - textPaint.ascent()
        val rectValuePadding = 12.0f

        // Keeps the whole padded box on the canvas: width 300, text 100 and padding 12 give
        // centers from 62 to 238. If the canvas is narrower than the text plus 24, the bounds
        // cross and coerceIn throws.
        val rectCenterX = valueX.coerceIn(
            minimumValue = rectValueWidth / 2 + rectValuePadding,
            maximumValue = scope.size.width - rectValueWidth / 2 - rectValuePadding
        )

        val textBaseline = scope.size.height * 0.25f

        // Stick from the label down to the bar
        val stickRectWidth = 4.0f
        // The stick stays at valueX while the box may shift sideways; it is drawn before the box
        // so the box covers its top end.
        scope.drawRect(
            color = Color.White,
            topLeft = Offset(
                x = valueX - stickRectWidth / 2,
                y = textBaseline
            ),
            size = Size(
                width = stickRectWidth,
                height = barTop - textBaseline
            )
        )

        // ascent is negative, so the box top sits one ascent above the baseline plus padding, and
        // its height spans ascent to descent with padding on both sides.
        scope.drawRoundRect(
            color = Color.White,
            topLeft = Offset(
                x = rectCenterX - rectValueWidth / 2 - rectValuePadding,
                y = textPaint.ascent() + textBaseline - rectValuePadding
            ),
            size = Size(
                width = rectValueWidth + 2 * rectValuePadding,
                height = rectValueHeight + 2 * rectValuePadding,
            ),
            cornerRadius = CornerRadius(
                x = radius,
                y = radius
            ),
        )
        scope.drawIntoCanvas {
            it.nativeCanvas.drawText(
                textValue,
                rectCenterX,
                textBaseline,
                textPaint
            )
        }

        // Knob with a soft shadow at the value position on the bar
        scope.drawCircle(
            color = Color(0x33000000),
            radius = circleRadius * 1.4f,
            center = Offset(
                x = valueX,
                y = barCenterY
            )
        )
        // Painted last, over the shadow, the bar and the stick's bottom end.
        scope.drawCircle(
            color = Color.White,
            radius = circleRadius,
            center = Offset(
                x = valueX,
                y = barCenterY
            )
        )
    }
}

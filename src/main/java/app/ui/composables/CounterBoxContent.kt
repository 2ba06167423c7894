/*
 * Fits a text to the width of a BoxWithConstraints. It measures the text with TextStyleFactory,
 * shrinks the font size until the widest layout fits scope.maxWidth, then draws Text at that size.
 * This class and the factory share the one-element measures array, so each shrink is seen by the
 * next measurement. colorSecondary and colorTertiary are used as letter spacing and line height.
 */
package app.ui.composables

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

internal class CounterBoxContent(
    val startValue: TextUnit,
    val text: String,
    val modifier: Modifier,
    val colorPrimary: Color,
    val colorSecondary: TextUnit,
    val colorTertiary: TextUnit,
    val onResult: ((TextLayoutResult) -> Unit)?,
    val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // A one-element array, so the factory reads the current size on each call rather than a
        // copy taken when it was built.
        val measures = arrayOf(startValue)

        val textStyleFactory = TextStyleFactory(text, measures, colorPrimary, colorSecondary, colorTertiary)
        var intrinsics = textStyleFactory()

        with(LocalDensity.current) {
            // Shrink the font size by 10% until the text fits into the available width
            while (intrinsics.maxIntrinsicWidth > scope.maxWidth.toPx()) {
                // For example, 20.sp becomes 18.sp, then 16.2.sp, and so on until the width check
                // passes.
                measures[0] = measures[0] * 0.9
                intrinsics = textStyleFactory()
            }
        }

        Text(
            text = text,
            modifier = modifier,
            color = colorPrimary,
            fontSize = measures[0],
            fontWeight = null,
            letterSpacing = colorSecondary,
            lineHeight = colorTertiary,
            onTextLayout = onResult,
            style = textStyle,
        )
    }
}

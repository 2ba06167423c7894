/*
 * Measures a label's paragraph intrinsics at the font size currently held in valueHolder[0], using
 * the given color, letter spacing and line height, with the composition's density and font
 * resolver. Because the size is read on each call, a caller can change it and measure again.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

internal class TextStyleFactory(
    val label: String,
    val valueHolder: Array<TextUnit>,
    val startColor: Color,
    val accentColor: TextUnit,
    val endColor: TextUnit,
) {

    @Composable
    operator fun invoke(): ParagraphIntrinsics {
        val measures = valueHolder[0]
        val style = TextStyle(
            color = startColor,
            fontSize = measures,
            fontWeight = null,
            letterSpacing = accentColor,
            lineHeight = endColor,
        )
        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        // With no span styles or placeholders, the widths describe plain text in one style.
        return ParagraphIntrinsics(
            text = label,
            style = style,
            spanStyles = emptyList(),
            placeholders = emptyList(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
        )
    }
}

// Holders and stand-ins under made-up names that LambdaDispatcher2 (kind 26) names: Material 3's
// Text with every parameter given (colours and text units packed as Long, as the decompiled code
// passes them), the theme's colours as a composition local and their content colour.
package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import compose.withComposer

/** The theme's colours as the drawer label reads them. */
class ThemeColors(private val scheme: ColorScheme) {
    fun contentColor(): Long = scheme.onSurface.value.toLong()
}

object ThemeLocals {
    /** Material's default light scheme unless a screen provides its own. */
    @JvmField
    val colors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors(lightColorScheme()) }
}

/** A packed Long of a TextUnit (as TextUnit.packedValue). */
private fun textUnit(packed: Long): TextUnit =
    if (packed == 0L) TextUnit.Unspecified
    else if (packed and 0xFF00000000L == 0x100000000L) androidx.compose.ui.unit.TextUnit(java.lang.Float.intBitsToFloat(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
    else androidx.compose.ui.unit.TextUnit(java.lang.Float.intBitsToFloat(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)

object Texts {
    /** Material 3 Text; a 0 colour or text unit is unspecified. */
    @JvmStatic
    fun text(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
             textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int,
             changed1: Int, defaults: Int) {
        withComposer(composer) {
            Text(
                text, modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = textUnit(fontSize),
                fontWeight = fontWeight,
                letterSpacing = textUnit(letterSpacing),
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = textUnit(lineHeight),
                overflow = if (overflow == 0) TextOverflow.Clip else TextOverflow.Ellipsis,
                softWrap = softWrap,
                maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
                minLines = if (minLines <= 0) 1 else minLines,
                style = style ?: LocalTextStyle.current
            )
        }
    }
}

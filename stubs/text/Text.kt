// Stand-in: the annotated-string piece the decompiled code names text.* (the SpanStyle
// constructor with its defaults mask: a set bit leaves that argument at its default).
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

fun SpanStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
              fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
              background: Long, textDecoration: Any?, shadow: Any?, defaults: Int): androidx.compose.ui.text.SpanStyle =
    androidx.compose.ui.text.SpanStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        fontFeatureSettings = if (defaults and 64 != 0) null else fontFeatureSettings,
        background = if (defaults and 2048 != 0) Color.Unspecified else Color(background.toULong()),
        fontSize = TextUnit.Unspecified,
    )

/** Shared character tables (loaded before the pool is made). */
object CharConstants {
    @JvmField
    val chars = CharArray(0)
}

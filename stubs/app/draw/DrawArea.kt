// Stand-in names on Compose's DrawScope: the decompiled code reads its size as
// the packed Long (width bits high, height bits low), converts a Dp value given as a float to
// pixels and reaches the draw context and its canvas through calls.
package app.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

fun DrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

fun DrawScope.drawContext(): DrawContext = drawContext

fun DrawContext.canvas(): Canvas = canvas

// Compose's TextAlign built from its int value, as the decompiled code writes it (TextAlign(3) = Center).
package style

import androidx.compose.ui.text.style.TextAlign

fun TextAlign(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

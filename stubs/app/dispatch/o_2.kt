// Stand-in: the colour filter of the decompiled avatar-outline drawing (kind 5 tints with the packed
// colour in value).
package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

class o_2(val kind: Int, val value: Long) {
    val color: Color get() = Color(value.toULong())
    val filter: ColorFilter get() = ColorFilter.tint(color)
}

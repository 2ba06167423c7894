// Stand-in: the colour filter of the decompiled avatar-outline drawing (the packed colour in value).
package app.dispatch

import androidx.compose.ui.graphics.Color

class o_2(val kind: Int, val value: Long) {
    val color: Color get() = Color(value.toULong())
}

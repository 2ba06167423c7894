// Stand-in name: Compose's Color.toArgb for a colour held as its packed Long value.
package app.dispatch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorBridge {
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

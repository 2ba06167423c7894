// Compose graphics under a made-up holder name: s0_2.c(path, rect) = Path.addRect (app.ui.SwitchLambda2
// kind 15).
package app.dispatch

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path

object s0_2 {
    @JvmStatic
    fun c(path: Path, rect: Rect) = path.addRect(rect)
}

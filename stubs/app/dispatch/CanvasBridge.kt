// Stand-in name: Compose's Canvas -> android.graphics.Canvas bridge (nativeCanvas).
package app.dispatch

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasBridge {
    fun toNativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}

// Stand-in for Compose's drag shadow builder: a shadow of the packed size (width and height as
// float bits) whose canvas is handed to the draw callback.
package draganddrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class DragShadowBuilder(
    @JvmField val density: androidx.compose.ui.unit.Density,
    @JvmField val packedSize: Long,
    @JvmField val onDraw: (Any?) -> Any?,
) : View.DragShadowBuilder() {
    private val width get() = java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()).toInt()
    private val height get() = java.lang.Float.intBitsToFloat(packedSize.toInt()).toInt()

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        onDraw(canvas)
    }
}

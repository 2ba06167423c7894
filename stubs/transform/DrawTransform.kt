// Stand-in for Compose ui-graphics' DrawTransform (library-internal as the decompiled border code
// names it, app.ui.dispatch.DispatchLambda kind 22): translate and scale the context's canvas.
package transform

import drawscope.DrawingContext

class DrawTransform(@JvmField val context: DrawingContext) {
    fun translate(left: Float, top: Float) {
        context.canvas().nativeCanvas.translate(left, top)
    }

    /** Scales around [pivot] (packed offset). */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        context.canvas().nativeCanvas.scale(
            scaleX, scaleY, Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xffffffffL).toInt())
        )
    }
}

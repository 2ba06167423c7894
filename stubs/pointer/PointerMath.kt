// Stand-in holder for Compose's PointerEvent helpers as the decompiled gesture code names them
// (app.ui.dispatch.DispatchLambda kind 27).
package pointer

object PointerMath {
    /** How far the pointer moved since the last event (packed offset); zero once consumed unless [ignoreConsumed]. */
    @JvmStatic
    fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
        if (!ignoreConsumed && change.isConsumed()) return 0L
        val dx = Float.fromBits((change.position shr 32).toInt()) - Float.fromBits((change.previousPosition shr 32).toInt())
        val dy = Float.fromBits((change.position and 0xffffffffL).toInt()) -
            Float.fromBits((change.previousPosition and 0xffffffffL).toInt())
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }
}

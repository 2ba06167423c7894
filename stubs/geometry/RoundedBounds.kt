// Stand-in for Compose's RoundRect and the Size helpers as the decompiled border code
// (app.ui.dispatch.DispatchLambda kind 22) names them; corner radii are packed CornerRadius longs
// (x float bits high, y low).
package geometry

class RoundedBounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long,
    @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long,
    @JvmField val bottomLeftRadius: Long,
) {
    fun width(): Float = right - left
    fun height(): Float = bottom - top

    /** The eight radii in android.graphics.Path order (x, y per corner, clockwise from top left). */
    fun radii(): FloatArray = longArrayOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        .flatMap { listOf(Float.fromBits((it shr 32).toInt()), Float.fromBits((it and 0xffffffffL).toInt())) }
        .toFloatArray()
}

object SizeMath {
    @JvmStatic
    fun minDimension(packed: Long): Float = PackedSize.minDimension(packed)
}

/** A packed Offset/Size value in a box. */
class PackedValue(@JvmField val value: Long)

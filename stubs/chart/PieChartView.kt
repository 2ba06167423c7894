// Stand-in: the pie chart that AppStateHolder's highlight kind reads (MPAndroidChart's PieChart:
// its center distance, radius, angle of a point, rotation, slice sweep angles and data).
package chart

import kotlin.math.atan2
import kotlin.math.hypot

open class PieChartView(
    @JvmField val centerX: Float,
    @JvmField val centerY: Float,
    @JvmField val radius: Float,
    @JvmField val rotationAngle: Float,
    @JvmField val drawAngles: FloatArray,
    @JvmField val data: chartdata.ChartData,
) {
    fun distanceToCenter(x: Float, y: Float): Float = hypot(x - centerX, y - centerY)

    /** The angle of the point around the center, 0 at the right, clockwise, in [0, 360). */
    fun angleForPoint(x: Float, y: Float): Float {
        val a = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat()
        return if (a < 0) a + 360f else a
    }
}

// Stand-ins (made-up names): Compose's Android fling decay model (friction, physical coefficient;
// flingInfo/deceleration as in the platform's OverScroller spline).
package curves

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

class CurveModel {
    @JvmField var friction: Float = 0.015f
    @JvmField var physicalCoefficient: Float = 0f

    /** ln(0.35 |v| / (friction * coefficient)): the spline's deceleration term. */
    fun deceleration(velocity: Float): Double = ln(0.35 * abs(velocity) / (friction * physicalCoefficient))

    fun flingInfo(velocity: Float): FlingInfo {
        val l = deceleration(velocity)
        val rate = physics.CurveConstants.decelerationRate.toDouble()
        val duration = (1000.0 * exp(l / (rate - 1.0))).toLong()
        val distance = (friction * physicalCoefficient * exp(rate / (rate - 1.0) * l)).toFloat()
        return FlingInfo(velocity, distance, duration)
    }
}

// Stand-ins (made-up names): the fling spline's constants and its position/velocity lookup.
package physics

object CurveConstants {
    @JvmField
    val decelerationRate: Float = (kotlin.math.ln(0.78) / kotlin.math.ln(0.9)).toFloat()
}

object ScaleConstants {
    @JvmField
    val scrollFriction: Float = 0.015f
}

class SplineSample(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

object CurveFunctions {
    /** A decelerating curve: position 1 - (1 - t)^2, velocity 2 (1 - t), t clamped to [0, 1]. */
    @JvmStatic
    fun position(progress: Float): SplineSample {
        val t = progress.coerceIn(0f, 1f)
        return SplineSample(1f - (1f - t) * (1f - t), 2f * (1f - t))
    }
}

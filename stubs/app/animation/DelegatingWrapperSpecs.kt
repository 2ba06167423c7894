// Stand-ins: Compose animation pieces under the made-up names network3.DelegatingWrapper's spec
// kinds (1-3) use: the spring of one dimension (hands on to Compose's FloatSpringSpec), a decay
// spec, an arc segment of an arc spline, the animation state factory and shared spec constants.
package app.animation

import androidx.compose.animation.core.FloatSpringSpec

/** A spring over one float (Compose's FloatSpringSpec: damping ratio, stiffness, visibility threshold). */
class FloatSpring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) : animation.FloatSpec {
    private val spec = FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
        spec.getDurationNanos(initialValue, targetValue, initialVelocity)
}

/** A decay (fling) spec: where a value with a start velocity comes to rest. */
interface DecaySpec {
    fun getTargetValue(initialValue: Float, initialVelocity: Float): Float
}

/** One arc segment (mode, time range t0..t1, from (x0, y0) to (x1, y1)) of an arc spline. */
class CurveSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)

/** The animation state an animation runs in: its value and velocity. */
class AnimationState(@JvmField var value: Float, @JvmField var velocity: Float, @JvmField val kind: Int)

object AnimationStates {
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, kind: Int): AnimationState =
        AnimationState(initialValue, initialVelocity, kind)
}

/** Shared constants of the spec classes (read so they load before a spec is built). */
object SpecConstants {
    @JvmField val ids: IntArray = IntArray(0)
}

// Stand-ins (made-up names) for Compose's animation specs as app.network3.DelegatingWrapper's spec
// kinds (1-3, 14) build them; the vector and per-dimension specs are the ones in stubs/animation.
// FloatSpring hands on to Compose's own spring spec.
package app.animation

import androidx.compose.animation.core.FloatSpringSpec

typealias ValueVector = animation.ValueVector
typealias FloatSpec = animation.FloatSpec
typealias SpecSequence = animation.SpecList

/** A whole-vector spec under the names DelegatingWrapper kind 3 implements. */
interface VectorSpec {
    fun isInfinite(): Boolean
    fun velocityAt(time: Long, initial: ValueVector, target: ValueVector, initialVelocity: ValueVector): ValueVector
    fun combine(initial: ValueVector, target: ValueVector, initialVelocity: ValueVector): ValueVector
    fun valueAt(time: Long, initial: ValueVector, target: ValueVector, initialVelocity: ValueVector): ValueVector
    fun durationNanos(initial: ValueVector, target: ValueVector, initialVelocity: ValueVector): Long
}

/** A spring over one float (damping ratio, stiffness, visibility threshold). */
class FloatSpring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float) : FloatSpec {
    private val spec = FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
        spec.getDurationNanos(initialValue, targetValue, initialVelocity)
}

/** One segment of a keyframe curve: its easing mode, time range and start/end points. */
class CurveSegment(
    @JvmField val mode: Int, @JvmField val startTime: Float, @JvmField val endTime: Float,
    @JvmField val startX: Float, @JvmField val startY: Float, @JvmField val endX: Float, @JvmField val endY: Float,
)

/** A decay (fling) spec. */
class DecaySpec(@JvmField val frictionMultiplier: Float = 1f)

object AnimationStates {
    /** An animation state holding a value and its velocity. */
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): Any = floatArrayOf(initialValue, initialVelocity)
}

object SpecConstants {
    @JvmField
    val ids = IntArray(0)
}

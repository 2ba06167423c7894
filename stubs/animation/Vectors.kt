// Stand-in: Compose's multi-dimensional animation pieces (AnimationVector, the per-dimension
// float specs, VectorizedAnimationSpec) under the made-up names onboarding2.TaskHolder kind 29
// implements: each dimension is animated by its own float spec.
package animation

/** A vector of animated values. */
abstract class ValueVector {
    abstract fun newVector(): ValueVector
    abstract fun size(): Int
    abstract fun get(index: Int): Float
    abstract fun put(value: Float, index: Int)
}

/** A one-dimensional spec. */
interface FloatSpec {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun getEndVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        getVelocityFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
    fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
}

/** The spec of each dimension. */
interface SpecList {
    fun get(index: Int): FloatSpec
}

/** A spec over whole vectors. */
interface VectorizedSpec {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long
    /** Whether the animation never ends (a repeating one). */
    fun isInfinite(): Boolean = false
}

// Stand-in (made-up name): a float decay spec (Compose's FloatDecayAnimationSpec).
package offsets

interface OffsetCurve {
    fun computeOffset(base: Float, input: Float, elapsedNanos: Long): Float
    fun computeDelta(value: Float, elapsedNanos: Long): Float
    fun computeValue(base: Float, input: Float): Float
    fun computeDuration(value: Float): Long
}

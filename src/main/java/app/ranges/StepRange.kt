package app.ranges

/**
 * The whole numbers from [start] to [end] (both included) in steps of [step]; `x in range` tells
 * whether x is one of them.
 */
class StepRange(val start: Int, val end: Int, val step: Int) : Iterable<Int> {
    private val progression = IntProgression.fromClosedRange(start, end, step)

    operator fun contains(value: Int): Boolean =
        value in start..end && (value - start) % step == 0

    override fun iterator(): Iterator<Int> = progression.iterator()
}

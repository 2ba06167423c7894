// Stand-in: the per-dimension springs of a vectorized spring spec (made-up name): one spring per
// dimension, each with that dimension's visibility threshold; ElasticSpec(n) keeps n default
// springs.
package app.springs

import animation.FloatSpec
import animation.SpecList
import animation.ValueVector
import app.animation.FloatSpring

class ElasticSpec : SpecList {
    private val springs: List<FloatSpec>

    constructor(dampingRatio: Float, stiffness: Float, thresholds: ValueVector) {
        springs = (0 until thresholds.size()).map { FloatSpring(dampingRatio, stiffness, thresholds.get(it)) }
    }

    constructor(count: Int) {
        springs = List(count) { FloatSpring(1f, 1500f, 0.01f) }
    }

    override fun get(index: Int): FloatSpec = springs[index]
}

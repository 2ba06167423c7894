// Stand-in (made-up name): a vector spring spec (damping, stiffness, threshold vector), or a sized one.
package app.springs

class ElasticSpec {
    @JvmField var dampingRatio: Float = 1f
    @JvmField var stiffness: Float = 1500f
    @JvmField var threshold: Any? = null

    constructor(dampingRatio: Float, stiffness: Float, threshold: animation.ValueVector) {
        this.dampingRatio = dampingRatio
        this.stiffness = stiffness
        this.threshold = threshold
    }

    constructor(size: Int)
}

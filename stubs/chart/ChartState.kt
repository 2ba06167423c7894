// Stand-ins (made-up names) for a chart's scroll input and its animated state (MultiTask kinds 18, 19).
package chart

import motion.MotionSpec

interface ScrollInputChart {
    fun currentValue(): Any?
}

class ChartState(val spec: MotionSpec, var value: Float)

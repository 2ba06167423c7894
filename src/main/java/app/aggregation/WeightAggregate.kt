package app.aggregation

import com.github.mikephil.charting.data.Entry

/**
 * One bucket of the profile's weight chart: [left] holds the bucket's x and the running sum of its
 * weights in y, [right] how many weights were summed (the average is y / right).
 */
class WeightAggregate(@JvmField val left: Entry, @JvmField var right: Int = 1) {
    /** The bucket's point (the exercise stats screen's name for [left]). */
    val point: Entry get() = left
}

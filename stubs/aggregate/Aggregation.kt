// Stand-in: the aggregation pieces of a Health Connect fallback aggregator (blood pressure
// averages, minima, maxima) that onboarding2.TaskHolder kind 2 implements, under made-up names.
package aggregate

import health.AggregateValues
import health.Metric
import records.PressureReading
import records.Reading

/** Collects readings and gives the aggregated values. */
interface Collector {
    fun getResult(): AggregateValues
    fun append(record: Reading)
}

/** A running mean: the number of values and their sum. */
class MeanAccumulator {
    @JvmField var count: Int = 0
    @JvmField var sum: Double = 0.0
}

object PressureMetrics {
    /** The blood pressure metrics the fallback aggregation supports. */
    @JvmField
    val SUPPORTED: Set<Metric> = setOf(
        PressureReading.DIASTOLIC_AVG, PressureReading.DIASTOLIC_MAX, PressureReading.DIASTOLIC_MIN,
        PressureReading.SYSTOLIC_AVG, PressureReading.SYSTOLIC_MAX, PressureReading.SYSTOLIC_MIN
    )
}

// Stand-in: a Health Connect blood pressure record with its aggregate metrics, under the made-up
// names of the fallback aggregator in onboarding2.TaskHolder kind 2.
package records

import health.Metric

/** A record the aggregators read. */
interface Reading

/** One reading: both pressures (in mmHg) and where the data came from. */
class PressureReading(
    @JvmField val systolic: Pressure,
    @JvmField val diastolic: Pressure,
    @JvmField val metadata: ReadingMetadata
) : Reading {
    companion object {
        @JvmField val SYSTOLIC_AVG = Metric("BloodPressure_systolic_avg")
        @JvmField val SYSTOLIC_MIN = Metric("BloodPressure_systolic_min")
        @JvmField val SYSTOLIC_MAX = Metric("BloodPressure_systolic_max")
        @JvmField val DIASTOLIC_AVG = Metric("BloodPressure_diastolic_avg")
        @JvmField val DIASTOLIC_MIN = Metric("BloodPressure_diastolic_min")
        @JvmField val DIASTOLIC_MAX = Metric("BloodPressure_diastolic_max")
    }
}

class Pressure(@JvmField val value: Double)

class ReadingMetadata(@JvmField val dataOrigin: Any?)

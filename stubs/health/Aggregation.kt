// Stand-in: Health Connect's aggregation result and metric (AggregationResult, AggregateMetric)
// under the made-up names of the fallback aggregator in onboarding2.TaskHolder kind 2.
package health

/** The aggregated long and double values by metric key, and the apps the data came from. */
class AggregateValues(
    @JvmField val longValues: Map<String, Long>,
    @JvmField val doubleValues: Map<String, Double>,
    @JvmField val dataOrigins: Set<Any?>
)

/** A metric to aggregate, named by its key (such as "BloodPressure_systolic_avg"). */
class Metric(private val name: String) {
    fun key(): String = name
    override fun toString() = name
}

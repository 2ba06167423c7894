// Stand-in: aggregated values by metric name and the apps that contributed.
package aggregates

class AggregationResult(
    @JvmField val longValues: Map<String, Long>,
    @JvmField val doubleValues: Map<String, Double>,
    @JvmField val dataOrigins: Set<origins.DataOrigin>,
)

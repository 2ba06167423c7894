/*
 * Groups the metric keys for the average, minimum and maximum of one aggregated quantity.
 */
package aggregation

import app.data.misc.MetricKey

data class AggregateMetricsInfo(
    @JvmField val averageMetric: MetricKey, @JvmField val minMetric: MetricKey, @JvmField val maxMetric: MetricKey
)

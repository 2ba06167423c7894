// Stand-in for Health Connect's aggregation (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.aggregate

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.units.Mass
import kotlin.reflect.KClass

/** A total over the records of one type; null when no record holds a value. */
class AggregateMetric<T : Any> private constructor(
    val recordType: KClass<out Record>,
    private val sum: (List<Record>) -> T?,
) {
    fun total(records: List<Record>): T? = sum(records)

    companion object {
        fun <R : Record> massTotal(type: KClass<R>, value: (R) -> Mass?): AggregateMetric<Mass> =
            AggregateMetric(type) { records ->
                @Suppress("UNCHECKED_CAST")
                records.mapNotNull { value(it as R) }.reduceOrNull { a, b -> a + b }
            }

        fun <R : Record> longTotal(type: KClass<R>, value: (R) -> Long): AggregateMetric<Long> =
            AggregateMetric(type) { records ->
                @Suppress("UNCHECKED_CAST")
                if (records.isEmpty()) null else records.sumOf { value(it as R) }
            }
    }
}

/**
 * Only metric values are held here, while the real result also reports the data origins that
 * contributed.
 */
class AggregationResult(private val values: Map<AggregateMetric<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric] as T?
}

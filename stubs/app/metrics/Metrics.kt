// Stand-in: Health Connect's aggregate metric (type, name, aggregation, field) under the made-up
// names of CommonUtils's metric helpers. Members as called.
package app.metrics

/** How a metric's values are combined. */
interface MetricAggregation

/** Turns a raw aggregate value into the metric's type. */
fun interface MetricConverter {
    fun convert(value: Double): Any
}

/** A count: whole numbers. */
class CountConverter : MetricConverter {
    override fun convert(value: Double): Any = value.toLong()
}

/** Beats per minute: whole numbers. */
class BpmConverter : MetricConverter {
    override fun convert(value: Double): Any = value.toLong()
}

/** A value through collector. */
class MappedConverter(private val collector: (Double) -> Any) : MetricConverter {
    override fun convert(value: Double): Any = collector(value)
}

/** A metric: its converter, data type name, aggregation and field name. */
class Metric(
    val converter: MetricConverter,
    val dataTypeName: String,
    val aggregation: MetricAggregation,
    val fieldName: String?,
)

// Stand-ins: Health Connect read and aggregate requests (record type, time range, metrics).
package requests

class ReadRequest(@JvmField val recordType: String, @JvmField val startMillis: Long, @JvmField val endMillis: Long, @JvmField val pageToken: String? = null)

class AggregateRequest(@JvmField val metrics: Set<String>, @JvmField val startMillis: Long, @JvmField val endMillis: Long)

// Stand-in: the Health Connect client's proto-to-record helpers (times, zone offsets, metadata,
// typed values) under the made-up name MixedHandler's conversion uses, and its request and
// database helpers.
package converters

import androidx.health.platform.client.proto.SeriesValue
import androidx.health.platform.client.proto.SubTypeValues
import androidx.health.platform.client.proto.x_2
import java.time.Instant
import java.time.ZoneOffset

/** A record's metadata: its id and the app that wrote it. */
data class Metadata(val id: String?, val dataOrigin: String?)

object DataHelpers {
    @JvmStatic fun time(point: x_2): Instant = Instant.ofEpochMilli(point.startMillis)
    @JvmStatic fun startTime(point: x_2): Instant = Instant.ofEpochMilli(point.startMillis)
    @JvmStatic fun endTime(point: x_2): Instant = Instant.ofEpochMilli(point.endMillis)
    @JvmStatic fun zoneOffset(point: x_2): ZoneOffset? = point.startZoneOffsetSeconds?.let { ZoneOffset.ofTotalSeconds(it) }
    @JvmStatic fun startZoneOffset(point: x_2): ZoneOffset? = zoneOffset(point)
    @JvmStatic fun endZoneOffset(point: x_2): ZoneOffset? = point.endZoneOffsetSeconds?.let { ZoneOffset.ofTotalSeconds(it) }
    @JvmStatic fun metadata(point: x_2): Metadata = Metadata(point.uid, point.originPackage)

    /** The named value as a double; 0 when absent. */
    @JvmStatic fun doubleValue(point: x_2, key: String): Double = point.W()[key]?.x() ?: 0.0
    @JvmStatic fun longValue(point: x_2, key: String): Long = point.W()[key]?.z() ?: 0L
    @JvmStatic fun stringValue(point: x_2, key: String): String? = point.W()[key]?.y()

    /** The named enum value through its text-to-int map; 0 (unknown) when absent or not in the map. */
    @JvmStatic fun enumValue(point: x_2, key: String, values: Map<String, Int>): Int = values[point.W()[key]?.y()] ?: 0

    @JvmStatic fun sampleDouble(sample: SeriesValue, key: String): Double = sample.t()[key]?.x() ?: 0.0

    /** The temperature deltas of a sub-type list: (time, delta) pairs. */
    @JvmStatic fun deltasOf(values: SubTypeValues): List<Pair<Instant, Double>> =
        values.s().map { Instant.ofEpochMilli(it.u()) to (it.v()["delta"]?.x() ?: 0.0) }

    /** The read request as the service takes it. */
    @JvmStatic fun toReadProto(request: requests.ReadRequest): Any = request

    /** Runs query against database (a Room query: read-only, no cancellation signal). */
    @JvmStatic fun query(database: Any?, readOnly: Boolean, inTransaction: Boolean, query: Any?): Any? =
        (query as? workouts.RangeQuery)?.run(database)
}

package aggregation

import app.data.misc.MetricKey
import app.platform.SdkVersions
import app.records.InstantRecord
import app.records.LevelRecord
import app.records.RateRecord
import app.records.SessionRecord
import app.records.ValueRecord

/**
 * Aggregate metrics that can only be aggregated when the extension version is 10 or higher.
 */
@JvmField
val SUPPORTED_METRICS: Set<MetricKey> = setOf(
    InstantRecord.SECOND_AVG, InstantRecord.SECOND_MAX, InstantRecord.SECOND_MIN,
    InstantRecord.FIRST_AVG, InstantRecord.FIRST_MAX, InstantRecord.FIRST_MIN,
    RateRecord.AVG, RateRecord.MAX, RateRecord.MIN,
    SessionRecord.AGGREGATE_METRIC,
    LevelRecord.AVG, LevelRecord.MAX, LevelRecord.MIN,
    ValueRecord.AVG, ValueRecord.MAX, ValueRecord.MIN
)

/**
 * Checks if a metric can be aggregated on the current device.
 * Metrics outside [SUPPORTED_METRICS] always can; the others need extension version 10 or higher.
 */
fun MetricKey.isMetricSupported(): Boolean {
    // On extension version 9, RateRecord.AVG gives false, while a metric outside the set gives
    // true.
    return SdkVersions.extensionVersion() >= 10 || this !in SUPPORTED_METRICS
}

// Stand-in for Health Connect's time range filter (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.time

import java.time.Instant
import java.time.LocalDateTime

/** Either instants or local date-times; a null bound is open. */
class TimeRangeFilter(
    val startTime: Instant?,
    val endTime: Instant?,
    val localStartTime: LocalDateTime?,
    val localEndTime: LocalDateTime?,
)

// Factory of WorkManager's Constraints under the made-up name work.Constraints.
// The decompiled rows (WorkSpecQueries) pass a newer WorkManager's 9 values, the first being the
// stored network request; the served 2.9.1 keeps only the network type, so the factory hands the
// other 8 on and leaves the request out.
package work

import androidx.work.Constraints
import androidx.work.NetworkType

@Suppress("UNUSED_PARAMETER")
fun Constraints(
    requiredNetworkRequest: Any?, requiredNetworkType: NetworkType, requiresCharging: Boolean,
    requiresDeviceIdle: Boolean, requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelayMillis: Long, contentTriggerMaxDelayMillis: Long,
    contentUriTriggers: Set<androidx.work.Constraints.ContentUriTrigger>,
): Constraints = androidx.work.Constraints(
    requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
    requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis,
    contentUriTriggers,
)

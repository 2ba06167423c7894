// Stand-in for Health Connect's record metadata (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.records.metadata

import java.time.Instant

/**
 * Stays a plain class and accepts any values; real Health Connect record metadata is built through
 * its own factories.
 */
class Metadata(
    val recordingMethod: Int = 0,
    val id: String = "",
    val dataOrigin: DataOrigin = DataOrigin(""),
    val lastModifiedTime: Instant = Instant.EPOCH,
    val clientRecordId: String? = null,
    val clientRecordVersion: Long = 0L,
    val device: Device? = null,
)

class DataOrigin(val packageName: String)

/**
 * Holds no fields, unlike Health Connect's Device, which has manufacturer, model and type.
 */
class Device

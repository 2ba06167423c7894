// Stand-in for the Health Connect client (androidx.health.connect:connect-client): Health Connect
// is a device service, not to be had here. The client keeps its records and granted permissions in
// an in-memory store for this process (HealthConnectStore); only the members the app calls.
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.InstantRecord
import androidx.health.connect.client.records.IntervalRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

interface HealthConnectClient {
    val permissionController: PermissionController
    val features: HealthConnectFeatures

    suspend fun insertRecords(records: List<Record>): InsertRecordsResponse
    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>
    suspend fun aggregate(request: AggregateRequest): AggregationResult

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3
        const val ACTION_HEALTH_CONNECT_SETTINGS = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"

        /** The stand-in provider is always there. */
        @JvmStatic
        fun getSdkStatus(context: Context, providerPackageName: String): Int = SDK_AVAILABLE

        /**
         * Both arguments are ignored and the one in-memory client is always returned, whereas the
         * real factory binds to the named provider and throws when it is unavailable.
         */
        @JvmStatic
        fun getOrCreate(context: Context, providerPackageName: String): HealthConnectClient = HealthConnectStore.client
    }
}

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    companion object {
        /** The permission screen's contract; the granted set it returns is recorded by the provider. */
        @JvmStatic
        fun createRequestPermissionResultContract(providerPackageName: String): androidx.activity.result.contract.ActivityResultContract<Set<String>, Set<String>> =
            androidx.health.connect.client.permission.HealthPermissionsRequestContract(providerPackageName)
    }
}

interface HealthConnectFeatures {
    fun getFeatureStatus(feature: Int): Int

    companion object {
        const val FEATURE_STATUS_AVAILABLE = 2
        const val FEATURE_READ_HEALTH_DATA_IN_BACKGROUND = 1
    }
}

/** The device's Health Connect store of this process: records and the permissions granted to the app. */
object HealthConnectStore {
    val records = mutableListOf<Record>()
    val grantedPermissions = linkedSetOf<String>()

    /** When set, the permission controller fails with it, as a Health Connect that is not responding does. */
    @Volatile
    var serviceError: RuntimeException? = null

    val client: HealthConnectClient = object : HealthConnectClient {
        override val permissionController = object : PermissionController {
            override suspend fun getGrantedPermissions(): Set<String> {
                serviceError?.let { throw it }
                return synchronized(this@HealthConnectStore) { grantedPermissions.toSet() }
            }
        }
        override val features = object : HealthConnectFeatures {
            // Every feature reads as available here, while the real client reports a feature
            // unavailable when the installed provider lacks it.
            override fun getFeatureStatus(feature: Int) = HealthConnectFeatures.FEATURE_STATUS_AVAILABLE
        }

        override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse {
            synchronized(this@HealthConnectStore) { this@HealthConnectStore.records.addAll(records) }
            return InsertRecordsResponse()
        }

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
            val found = synchronized(this@HealthConnectStore) {
                records.filter { request.recordType.isInstance(it) && matches(it, request.timeRangeFilter) }
            }.sortedBy { timeOf(it) }
            val ordered = if (request.ascendingOrder) found else found.reversed()
            // Unlike the real opaque token, the page token here is the decimal index of the next
            // record: five matches with pageSize 2 give tokens "2", then "4", then null, since 4 +
            // 2 = 6 is not below 5.
            val from = request.pageToken?.toInt() ?: 0
            val next = (from + request.pageSize).takeIf { it < ordered.size }?.toString()
            return ReadRecordsResponse(ordered.drop(from).take(request.pageSize) as List<T>, next)
        }

        override suspend fun aggregate(request: AggregateRequest): AggregationResult {
            val values = HashMap<AggregateMetric<*>, Any>()
            for (metric in request.metrics) {
                val matching = synchronized(this@HealthConnectStore) {
                    records.filter { metric.recordType.isInstance(it) && matches(it, request.timeRangeFilter) }
                }
                metric.total(matching)?.let { values[metric] = it }
            }
            return AggregationResult(values)
        }
    }

    private fun timeOf(record: Record): Instant = when (record) {
        is IntervalRecord -> record.startTime
        is InstantRecord -> record.time
        else -> Instant.EPOCH
    }

    private fun localOf(time: Instant, offset: ZoneOffset?): LocalDateTime =
        LocalDateTime.ofInstant(time, offset ?: ZoneId.systemDefault())

    /** A record counts when its time (interval: its start) lies in [start, end). */
    private fun matches(record: Record, filter: TimeRangeFilter): Boolean {
        val (time, offset) = when (record) {
            is IntervalRecord -> record.startTime to record.startZoneOffset
            is InstantRecord -> record.time to record.zoneOffset
            else -> return false
        }
        if (filter.localStartTime != null || filter.localEndTime != null) {
            val local = localOf(time, offset)
            if (filter.localStartTime != null && local.isBefore(filter.localStartTime)) return false
            if (filter.localEndTime != null && !local.isBefore(filter.localEndTime)) return false
            return true
        }
        if (filter.startTime != null && time.isBefore(filter.startTime)) return false
        if (filter.endTime != null && !time.isBefore(filter.endTime)) return false
        return true
    }
}

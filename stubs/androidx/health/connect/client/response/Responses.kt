// Stand-in for Health Connect's responses (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

class ReadRecordsResponse<T : Record>(val records: List<T>)

class InsertRecordsResponse

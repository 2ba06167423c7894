// Stand-in for Health Connect's responses (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

// pageToken names the next page of the same read; null on the last page.
class ReadRecordsResponse<T : Record>(val records: List<T>, val pageToken: String? = null)

class InsertRecordsResponse

// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package k6

typealias a_2<T> = androidx.health.connect.client.response.ReadRecordsResponse<T>

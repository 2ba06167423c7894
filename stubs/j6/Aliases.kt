// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package j6

typealias a_2 = androidx.health.connect.client.request.AggregateRequest
typealias b_2<T> = androidx.health.connect.client.request.ReadRecordsRequest<T>

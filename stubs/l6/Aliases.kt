// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package l6

typealias a_2 = androidx.health.connect.client.time.TimeRangeFilter

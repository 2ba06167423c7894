// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package s5

typealias j_2 = androidx.health.connect.client.aggregate.AggregationResult

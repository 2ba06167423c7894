// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package r5

typealias b_2 = androidx.health.connect.client.HealthConnectClient

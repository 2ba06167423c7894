// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package m6

typealias b0_2 = androidx.health.connect.client.units.Mass

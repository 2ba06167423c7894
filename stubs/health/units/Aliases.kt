// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package health.units

typealias EnergyAmount = androidx.health.connect.client.units.Energy

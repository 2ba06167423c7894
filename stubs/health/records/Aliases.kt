// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package health.records

typealias EnergyRecord = androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
typealias HealthRecord = androidx.health.connect.client.records.Record
typealias NoRouteData = androidx.health.connect.client.records.ExerciseRouteResult.NoData
typealias WorkoutSessionRecord = androidx.health.connect.client.records.ExerciseSessionRecord

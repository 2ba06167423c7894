// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package h6

typealias e1_2 = androidx.health.connect.client.records.NutritionRecord
typealias a2_2 = androidx.health.connect.client.records.StepsRecord
typealias d2_2 = androidx.health.connect.client.records.WeightRecord

// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package health.permission

typealias HealthAccess = androidx.health.connect.client.permission.HealthPermission

// Kotlin names for Health Connect classes that the decompiled code calls by made-up names (stand-in: stubs/androidx/health/connect/client).
package health.metadata

typealias DeviceInfo = androidx.health.connect.client.records.metadata.Device
typealias OriginInfo = androidx.health.connect.client.records.metadata.DataOrigin
typealias RecordMetadata = androidx.health.connect.client.records.metadata.Metadata

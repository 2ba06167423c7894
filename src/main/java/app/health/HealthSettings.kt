package app.health

import androidx.health.connect.client.HealthConnectClient

/** Health Connect's settings screen, as the Health Connect dialog opens it (ActionReference kind 26). */
object HealthSettings {
    const val ACTION = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
}

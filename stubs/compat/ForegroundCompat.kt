// Stand-in name: androidx.core's ServiceCompat.startForeground as TrainingService calls it from
// API 34 on (the foreground id 101 and the service type the manifest declares for it, dataSync).
package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

object ForegroundCompat {
    @JvmStatic
    fun attachNotification(service: Service, notification: Notification) =
        ServiceCompat.startForeground(service, 101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
}

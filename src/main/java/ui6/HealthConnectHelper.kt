package ui6

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.healthconnect.HealthConnectSync
import app.healthconnect.ImportJob
import healthconnect2.HealthConnectDialog
import java.util.Date

/** Manual logging beside the Health Connect imports of the nutrition page. */
object HealthConnectHelper {

    /**
     * Whether a day may be logged by hand: not while the job imports that day from Health Connect
     * (it is active and the day lies at or after its import start), since the import replaces it.
     */
    @JvmStatic
    fun canImport(context: Context, job: ImportJob, date: Date): Boolean {
        val sync = HealthConnectSync(context)
        if (!sync.isActive(job)) return true
        val importStart = sync.getChangedAt(job).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        return date.toInstant().atZone(java.time.ZoneOffset.UTC).toLocalDate().isBefore(importStart)
    }

    /** The Health Connect settings, where the import can be switched off. */
    @JvmStatic
    fun showPermissionPrompt(fragmentManager: FragmentManager) {
        HealthConnectDialog().show(fragmentManager, "health_connect_settings")
    }
}

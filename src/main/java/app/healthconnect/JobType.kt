package app.healthconnect

import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R

/** Whether the Health Connect provider can be used on this device. */
enum class HealthConnectAvailability { NOT_AVAILABLE, NEEDS_UPDATE, READY }

/** The groups the settings dialog shows the jobs in. */
enum class JobType(@StringRes val titleResId: Int) {
    BACKGROUND(R.string.health_connect_category_background),
    IMPORT(R.string.health_connect_category_import),
    EXPORT(R.string.health_connect_category_export),
}

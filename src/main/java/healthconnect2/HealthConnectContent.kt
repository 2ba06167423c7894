/*
 * Builds the Compose content of the Health Connect dialog from the sync job list and the dialog's
 * unsaved switch changes. Kind 0 wraps kind 1 in AppTheme. Kind 1 groups the jobs into categories
 * and reads each switch from the dialog's isJobEnabled. It also maps the SDK status to an
 * availability value and passes everything, with the dialog's callbacks, to renderSyncState.
 */
package healthconnect2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.health.connect.client.HealthConnectClient
import app.healthconnect.HealthConnectAvailability
import app.healthconnect.HealthConnectSync
import app.ui.theme.AppTheme

// Compose content of the Health Connect dialog; kind 0 wraps the content of kind 1.
class HealthConnectContent(private val dialog: HealthConnectDialog, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 is the entry point; it recomposes itself as kind 1 so the body runs
                // inside the theme.
                AppTheme { HealthConnectContent(dialog, 1)() }
            }
            else -> {
                // groupBy keeps the order in which categories first appear, and the job order
                // within each, so the UI follows the order of HealthConnectSync.jobs.
                val syncJobs = HealthConnectSync.jobs
                // Group by category and create the State model
                val categoriesList = syncJobs.groupBy { it.category }.map { (type, jobsInCat) ->
                    HealthConnectSyncCategory(
                        category = type,
                        jobs = jobsInCat.map { job ->
                            HealthConnectJobState(
                                id = job.id, 
                                name = job.titleResId,
                                icon = job.icon,
                                state = dialog.isJobEnabled(job.id)
                            )
                        }
                    )
                }

                val syncState = HealthConnectSyncState(categories = categoriesList)

                // Map the status of the Health Connect provider to the availability shown in the UI
                val status = HealthConnectClient.getSdkStatus(dialog.manager.context, "com.google.android.apps.healthdata")
                // Any status other than 1 or 2, including the SDK's available status, shows as
                // READY.
                val availability = when (status) {
                    1 -> HealthConnectAvailability.NOT_AVAILABLE
                    2 -> HealthConnectAvailability.NEEDS_UPDATE
                    else -> HealthConnectAvailability.READY
                }

                // Each remember(dialog) keeps the same callback reference across recompositions
                // while the dialog instance is unchanged.
                HealthConnectComposables.renderSyncState(
                    state = syncState,
                    availability = availability,
                    onHealthConnectLaunchDirect = remember(dialog) { dialog::openUpdateHealthConnect },
                    onUpdateJob = remember(dialog) { dialog::changeJobState },
                    onHealthConnectLaunchSettings = remember(dialog) { dialog::openHealthConnectGeneralSettings }
                )
            }
        }
    }
}

/*
 * Decides when and how the app exchanges data with Health Connect. Each job's on/off flag and
 * last-change time live in preferences keyed by the job id, and nothing is cached in fields. Every
 * entry point checks provider availability, the job flags and granted permissions, then either
 * hands the client to Holder.runAllJobs or exports a single item. foregroundSync runs the jobs and
 * then updateSchedule, which enqueues or cancels the daily background worker; that worker's
 * backgroundSync only proceeds once canReadInBackground passes.
 */
package app.healthconnect

import android.content.Context
import android.util.Log
import analytics.json.FeatureTag
import androidx.core.content.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.HealthConnectFeatures
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import te.Holder
import de.pelnomex.tim.pelnomex.services.health.HealthConnectSyncWorker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

class HealthConnectSync(val context: Context) {
    companion object {
        /**
         * The jobs updateSchedule checks when deciding whether any job is active, and the set
         * jobStates reports; a job missing here never keeps the worker scheduled.
         */
        val jobs = listOf<HealthConnectJob>(
            HealthConnectSyncKind.background,
            HealthConnectImportJob.MACROS,
            HealthConnectImportJob.BODY_WEIGHT,
            HealthConnectImportJob.STEPS,
            HealthConnectSyncKind.workouts
        )
    }

    private val preferences = DelegatingWrapper(context)

    suspend fun backgroundSync() {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "background sync called")

        if (!canReadInBackground()) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "cannot sync because it's not allowed")
            return
        }

        executeSync(isBackground = true)
    }

    fun jobStates(): Map<String, Boolean> {
        // Keys come from job.key, while the stored flags use job.id; if two jobs share a key,
        // associate keeps the last one.
        return jobs.associate { job -> job.key to isActive(job) }
    }

    /**
     * Checks run from cheapest to costliest: the stored flag, the client, the system feature, then
     * the granted permission.
     */
    suspend fun canReadInBackground(): Boolean {
        if (!isActive(HealthConnectSyncKind.background)) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "background read is not enabled")
            return false
        }

        val client = getClient()

        if (client == null) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "client not available")
            return false
        }

        val hasBackgroundFeature = client
            .features
            .getFeatureStatus(HealthConnectFeatures.FEATURE_READ_HEALTH_DATA_IN_BACKGROUND) == HealthConnectFeatures.FEATURE_STATUS_AVAILABLE

        if (!hasBackgroundFeature) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "background read not supported by system")
            return false
        }

        Log.d(FeatureTag.HEALTH_CONNECT.label, "background read is supported")

        val permissions = client.permissionController.getGrantedPermissions()

        val isBackgroundRead = permissions.contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")

        if (isBackgroundRead) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "background read is allowed")
            return true
        }

        Log.d(FeatureTag.HEALTH_CONNECT.label, "background read is not allowed")
        // Clears the stored background flag when the permission is gone, so the next
        // updateSchedule cancels the worker instead of running it without permission.
        setActive(HealthConnectSyncKind.background, false)

        return false
    }

    /**
     * Missing client and failed query both give false here; use queryPermissions where these must
     * be told apart.
     */
    suspend fun hasPermissions(job: HealthConnectJob): Boolean {
        try {
            val client = getClient() ?: return false

            val permissions = client.permissionController
                .getGrantedPermissions()

            // Requires every permission of the job; any failure other than cancellation while
            // asking counts as not granted.
            return permissions.containsAll(job.permissions)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Returns null only when the query throws, so callers can treat an error differently from a
     * denial; a missing client still gives false.
     */
    suspend fun queryPermissions(job: HealthConnectJob): Boolean? {
        return try {
            val client = getClient() ?: return false
            client.permissionController.getGrantedPermissions().containsAll(job.permissions)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getClient(): HealthConnectClient? {
        // a client is only created when the Health Connect provider is installed and up to date
        val availability = when (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")) {
            HealthConnectClient.SDK_UNAVAILABLE -> HealthConnectAvailability.NOT_AVAILABLE
            // Both unavailable states give null, and any other status is treated as ready.
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> HealthConnectAvailability.NEEDS_UPDATE
            else -> HealthConnectAvailability.READY
        }

        if (availability == HealthConnectAvailability.READY) {
            return HealthConnectClient.getOrCreate(context, "com.google.android.apps.healthdata")
        }

        return null
    }

    suspend fun foregroundSync() {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "foreground sync called")

        executeSync(isBackground = false)

        // Rescheduling after the sync picks up any flags the sync changed, such as a background
        // flag cleared for lost permission.
        updateSchedule()
    }

    /**
     * Returns the last change time, but no earlier than local midnight 14 days ago. A job changed
     * 20 days ago yields that midnight, and one never changed yields the current time.
     */
    fun getChangedAt(job: ImportJob): Instant {
        val lastChanged = preferences.preferences
            .getLong("health-connect_changed_at${job.id}", System.currentTimeMillis())
            .let { Date(it).toInstant() }

        val twoWeeksAgo = LocalDate.now().minusDays(14)
            .atStartOfDay()
            .atZone(ZoneId.systemDefault())
            .toInstant()

        if (lastChanged.isBefore(twoWeeksAgo)) {
            return twoWeeksAgo
        }

        return lastChanged
    }

    fun isActive(job: HealthConnectJob): Boolean {
        return preferences.preferences.getBoolean("health-connect_${job.id}", false)
    }

    suspend fun exportData(job: HealthConnectSyncKind, content: Any) {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "received new ${content::class.simpleName} with job workouts")

        if (!isActive(job)) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "job not active")

            return
        }

        // A failed query leaves the job enabled, while a clear denial turns it off below.
        val hasPermissions = queryPermissions(job) ?: run {
            Log.w(FeatureTag.HEALTH_CONNECT.label, "permission query failed")
            return
        }

        if (!hasPermissions) {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "job has no permission")
            setActive(job, false)

            return
        }

        Log.d(FeatureTag.HEALTH_CONNECT.label, "exporting ${content::class.simpleName} using job workouts")

        try {
            // With no client the export is skipped without a log entry.
            getClient()?.let {
                job.export(context.resources, it, AppTaskHandler.getInstance().user, content)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Log.w(FeatureTag.HEALTH_CONNECT.label, "Job workouts failed with an exception: ${e.message}")
        }
    }

    suspend fun updateSchedule() {
        // Cancels the worker when background reading is not possible or when no listed job is
        // active; otherwise it schedules it.
        if (canReadInBackground().not() || jobs.any { isActive(it) }.not()) {
            WorkManager
                .getInstance(context)
                .cancelUniqueWork("sync_health_connect")
        } else {
            Log.d(FeatureTag.HEALTH_CONNECT.label, "scheduling background sync worker")
            // REPLACE swaps out any existing work with this name, so each call restarts the
            // one-day period.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    "sync_health_connect",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequest.Builder(HealthConnectSyncWorker::class.java, 1, TimeUnit.DAYS).build()
                )
        }
    }

    /**
     * The flag and its change time are written in one edit, so the timestamp moves on disabling as
     * well as enabling.
     */
    fun setActive(job: HealthConnectJob, active: Boolean) {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "setActive(${job.id}, $active)")

        preferences.preferences.edit {
            putBoolean("health-connect_${job.id}", active)

            // records the change so import jobs pick up on it
            putLong("health-connect_changed_at${job.id}", System.currentTimeMillis())
        }
    }

    suspend fun executeSync(isBackground: Boolean) {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "executing sync")

        // Returns without running any job when Health Connect is not ready.
        val client = getClient() ?: return

        // The flag passed is true only for a foreground sync.
        Holder(this, client).runAllJobs(!isBackground)

        Log.d(FeatureTag.HEALTH_CONNECT.label, "sync complete")
    }
}

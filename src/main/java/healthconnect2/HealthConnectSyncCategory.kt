package healthconnect2

import app.healthconnect.JobType

/**
 * Represents a **category** of Health Connect sync jobs.
 *
 * **Purpose:**
 * Groups related jobs together so they can be
 * displayed or managed as a set in the UI or logic layer.
 *
 * @param category          The [JobType] this category represents.
 * @param jobs              The list of job states belonging to this category.
 */
data class HealthConnectSyncCategory(
    val category: JobType,
    val jobs: List<HealthConnectJobState>
)

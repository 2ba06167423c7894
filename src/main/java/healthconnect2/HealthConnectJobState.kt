package healthconnect2

/**
 * Represents the **runtime state** of a single Health Connect job.
 *
 * @param id  The unique job identifier.
 * @param name  The string resource ID for the job's user-visible name.
 * @param icon  The drawable resource ID for the job's icon.
 * @param state  The current enabled/disabled state of the job.
 */
data class HealthConnectJobState(
    val id: String,
    val name: Int,
    val icon: Int,
    val state: Boolean,
)

package healthconnect2

/**
 * Represents the **UI-ready state** for Health Connect sync jobs.
 *
 * **Purpose:**
 * Organizes all [HealthConnectSyncCategory] objects into a single structure
 * that can be rendered directly by the UI.
 *
 * @param categories A list of [HealthConnectSyncCategory] objects,
 *                   each grouping jobs of the same job type.
 */
data class HealthConnectSyncState(
    val categories: List<HealthConnectSyncCategory>
)

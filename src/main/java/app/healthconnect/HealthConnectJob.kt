package app.healthconnect

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.health.connect.client.HealthConnectClient
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import java.time.Instant

/**
 * One Health Connect job the user can switch on and off. id keys its stored state, key its entry in
 * the tracked job states; permissions are those it needs granted.
 */
interface HealthConnectJob {
    val id: String
    val key: String
    @get:DrawableRes
    val icon: Int
    @get:StringRes
    val titleResId: Int
    val permissions: List<String>
    val category: JobType

    /** Writes new app data (content) to Health Connect; jobs that only read ignore it. */
    suspend fun export(resources: Resources, client: HealthConnectClient, user: User, content: Any) {}
}

/** A job that writes the app's data to Health Connect, one finished training day at a time. */
interface HealthConnectSyncItem : HealthConnectJob {
    suspend fun exportDay(resources: Resources, client: HealthConnectClient, user: User, day: TrainingDay)

    override suspend fun export(resources: Resources, client: HealthConnectClient, user: User, content: Any) {
        if (content is TrainingDay) exportDay(resources, client, user, content)
    }
}

/** A job that reads Health Connect records into the user's data, from lastImport up to now. */
interface ImportJob : HealthConnectJob {
    /** The read permissions of the record types it imports. */
    val recordTypes: List<*>
    @get:StringRes
    val titleRes: Int
    val jobType: JobType
    val workName: String

    suspend fun run(client: HealthConnectClient, user: User, lastImport: Instant)

    override val key: String get() = workName
    override val titleResId: Int get() = titleRes
    override val category: JobType get() = jobType
    override val permissions: List<String> get() = recordTypes.map { it as String }
}

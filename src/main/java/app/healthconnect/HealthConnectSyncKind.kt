/*
 * Describes two Health Connect sync options, a background-read one and a workouts one, as a single
 * class whose private kind number picks every value through when expressions. Kind 0 gives the
 * background-sync id, key, icon, title, the background-read permission and the BACKGROUND
 * category. Any other kind gives the workouts values, the read permissions for workout sessions
 * and energy, and EXPORT. exportDay turns one training day into a workout session and an energy
 * record over the same time span and writes both with one insertRecords call.
 */
package app.healthconnect

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.training.TrainingDayTitles
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.mfc.R
import health.client.HealthClient
import health.metadata.DeviceInfo
import health.metadata.OriginInfo
import health.metadata.RecordMetadata
import health.permission.HealthAccess
import health.records.EnergyRecord
import health.records.HealthRecord
import health.records.NoRouteData
import health.records.WorkoutSessionRecord
import health.units.EnergyAmount
import java.time.Instant
import java.time.ZonedDateTime

class HealthConnectSyncKind private constructor(private val kind: Int): HealthConnectSyncItem {

    /**
     * The private constructor leaves these two as the only instances, so kind is only ever 0 or 1.
     */
    companion object {
        val background = HealthConnectSyncKind(0)
        val workouts = HealthConnectSyncKind(1)
    }


    /**
     * Each when below tests only for 0, and the else branch covers kind 1.
     */
    override val id get() = when (kind) {
        0 -> "background-sync"
        else -> "workouts"
    }
    override val key get() = when (kind) {
        0 -> "background_read_health_connect"
        else -> "workouts_health_connect"
    }

    @get:DrawableRes
    override val icon get() = when (kind) {
        0 -> R.drawable.ic_autorenew_black_24dp
        else -> R.drawable.tz_hantel
    }
    @get:StringRes
    override val titleResId get() = when (kind) {
        0 -> R.string.health_connect_background
        else -> R.string.health_connect_workouts
    }

    override val permissions: List<String>
        get() = when (kind) {
            0 -> listOf("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")
            else -> listOf<String>(
                HealthAccess.getReadPermission(WorkoutSessionRecord::class),
                HealthAccess.getReadPermission(EnergyRecord::class)
            )
        }

    override val category: JobType
        get() = when (kind) {
            0 -> JobType.BACKGROUND
            else -> JobType.EXPORT
        }

    /**
     * kind is not consulted here, so either instance writes the same pair of records.
     */
    override suspend fun exportDay(
        resources: Resources,
        client: HealthClient,
        user: User,
        day: TrainingDay
    ) {
        val sessionRecord = WorkoutSessionRecord(
            day.lastStartDate.toInstant(),
            ZonedDateTime.now().offset,
            day.finishDate.toInstant(),
            ZonedDateTime.now().offset,
            // recording method 1: actively recorded
            RecordMetadata(1, "", OriginInfo(""), Instant.EPOCH, null, 0L, DeviceInfo()),
            81, // exercise type
            TrainingDayTitles.titleOf(day, resources),
            null,
            emptyList(),
            emptyList(),
            NoRouteData(),
            null
        )
        // Spans the same start and finish as the session, with the energy taken from the day's
        // kcal estimate for this user.
        val energyRecord = EnergyRecord(
            day.lastStartDate.toInstant(),
            ZonedDateTime.now().offset,
            day.finishDate.toInstant(),
            ZonedDateTime.now().offset,
            EnergyAmount.kilocalories(day.ggetEstimatedKcal(user)),
            RecordMetadata(1, "", OriginInfo(""), Instant.EPOCH, null, 0L, DeviceInfo())
        )
        // Both records go in one call, in a single list typed as HealthRecord.
        client.insertRecords(
            listOf<HealthRecord>(sessionRecord, energyRecord)
        )

    }

}

// Stand-in for Health Connect's record types (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset

interface Record {
    val metadata: Metadata
}

interface IntervalRecord : Record {
    val startTime: Instant
    val startZoneOffset: ZoneOffset?
    val endTime: Instant
    val endZoneOffset: ZoneOffset?
}

interface InstantRecord : Record {
    val time: Instant
    val zoneOffset: ZoneOffset?
}

/**
 * Only three nutrient fields are kept here, of the many the real record has.
 */
class NutritionRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val protein: Mass? = null,
    val totalCarbohydrate: Mass? = null,
    val totalFat: Mass? = null,
    override val metadata: Metadata = Metadata(),
) : IntervalRecord {
    companion object {
        @JvmField
        val PROTEIN_TOTAL = AggregateMetric.massTotal(NutritionRecord::class) { it.protein }
        @JvmField
        val TOTAL_CARBOHYDRATE_TOTAL = AggregateMetric.massTotal(NutritionRecord::class) { it.totalCarbohydrate }
        @JvmField
        val TOTAL_FAT_TOTAL = AggregateMetric.massTotal(NutritionRecord::class) { it.totalFat }
    }
}

class StepsRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val count: Long,
    override val metadata: Metadata = Metadata(),
) : IntervalRecord {
    companion object {
        @JvmField
        val COUNT_TOTAL = AggregateMetric.longTotal(StepsRecord::class) { it.count }
    }
}

class WeightRecord(
    override val time: Instant,
    override val zoneOffset: ZoneOffset?,
    val weight: Mass,
    override val metadata: Metadata = Metadata(),
) : InstantRecord

class ExerciseSessionRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    override val metadata: Metadata,
    val exerciseType: Int,
    val title: String?,
    val notes: String?,
    val segments: List<Any>,
    val laps: List<Any>,
    val exerciseRouteResult: ExerciseRouteResult,
    val plannedExerciseSessionId: String?,
) : IntervalRecord

sealed class ExerciseRouteResult {
    class NoData : ExerciseRouteResult()
}

class ActiveCaloriesBurnedRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val energy: Energy,
    override val metadata: Metadata,
) : IntervalRecord

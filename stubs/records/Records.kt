// Stand-in: Health Connect records (androidx.health.connect.client.records) under the made-up
// names of MixedHandler's Health Connect client kinds, which turn the platform's data points into
// records. Fields as the conversion passes them; the maps name the enum values.
package records

/** A Health Connect record. */
interface Record

/**
 * The constructor checks nothing, unlike Health Connect's interval records, which throw on an end
 * time before the start time or a value out of its allowed range; each field here also takes any
 * object or null.
 */
class ActiveCaloriesBurnedRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val energy: Any?, val metadata: Any?) : Record

class ActivityLap(val lapStart: Any?, val lapEnd: Any?, val length: Any?)

class ActivitySegment(val segmentStart: Any?, val segmentEnd: Any?, val segmentType: Any?, val repetitions: Any?)

class ActivitySessionRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?, val activityType: Any?, val title: Any?, val notes: Any?, val segments: Any?, val laps: Any?, val route: Any?, val extra11: Any?) : Record {
    companion object {
        /**
         * This map is empty in this stub, so looking up any name gives null. Health Connect's
         * string-to-int maps instead hold an entry for each named value.
         */
        @JvmField
        val ACTIVITY_TYPES: Map<String, Int> = emptyMap()
    }
}

class BasalBodyTemperatureRecord(val time: Any?, val offset: Any?, val metadata: Any?, val temperature: Any?, val location: Any?) : Record

class BasalMetabolicRateRecord(val time: Any?, val offset: Any?, val power: Any?, val metadata: Any?) : Record

class BloodGlucoseRecord(val time: Any?, val offset: Any?, val metadata: Any?, val level: Any?, val specimenSource: Any?, val mealType: Any?, val relationToMeal: Any?) : Record {
    companion object {
        /**
         * This map is empty too, as are the other name maps in this file, so every lookup gives
         * null where Health Connect finds a code.
         */
        @JvmField
        val RELATIONS_TO_MEAL: Map<String, Int> = emptyMap()
        @JvmField
        val SPECIMEN_SOURCES: Map<String, Int> = emptyMap()
    }
}

class BloodPressureRecord(val time: Any?, val offset: Any?, val metadata: Any?, val systolic: Any?, val diastolic: Any?, val bodyPosition: Any?, val location: Any?) : Record {
    companion object {
        /**
         * This map is empty here, so no body position name converts to a code.
         */
        @JvmField
        val BODY_POSITIONS: Map<String, Int> = emptyMap()
        @JvmField
        val MEASUREMENT_LOCATIONS: Map<String, Int> = emptyMap()
    }
}

class BodyFatRecord(val time: Any?, val offset: Any?, val percentage: Any?, val metadata: Any?) : Record

class BodyTemperatureRecord(val time: Any?, val offset: Any?, val metadata: Any?, val temperature: Any?, val location: Any?) : Record

class BodyWaterMassRecord(val time: Any?, val offset: Any?, val mass: Any?, val metadata: Any?) : Record

class BoneMassRecord(val time: Any?, val offset: Any?, val mass: Any?, val metadata: Any?) : Record

class CadenceSample(val rpm: Any?, val time: Any?)

class CervicalMucusRecord(val time: Any?, val offset: Any?, val metadata: Any?, val texture: Any?, val amount: Any?) : Record {
    companion object {
        @JvmField
        val AMOUNTS: Map<String, Int> = emptyMap()
        @JvmField
        val APPEARANCES: Map<String, Int> = emptyMap()
    }
}

class CyclingPedalingCadenceRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val samples: Any?, val metadata: Any?) : Record

class DistanceRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val length: Any?, val metadata: Any?) : Record

class ElevationGainedRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val length: Any?, val metadata: Any?) : Record

class FloorsClimbedRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val floors: Any?, val metadata: Any?) : Record

class HeartRateRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val samples: Any?, val metadata: Any?) : Record

class HeartRateSample(val time: Any?, val beats: Any?)

class HeartRateVariabilityRmssdRecord(val time: Any?, val offset: Any?, val millis: Any?, val metadata: Any?) : Record

class HeightRecord(val time: Any?, val offset: Any?, val length: Any?, val metadata: Any?) : Record

class HydrationRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val volume: Any?, val metadata: Any?) : Record

class IntermenstrualBleedingRecord(val time: Any?, val offset: Any?, val metadata: Any?) : Record

class LeanBodyMassRecord(val time: Any?, val offset: Any?, val mass: Any?, val metadata: Any?) : Record

object MealTypes {
    /**
     * This map is empty here, so no meal type name maps to its code.
     */
    @JvmField
    val VALUES: Map<String, Int> = emptyMap()
}

class MenstruationFlowRecord(val flow: Any?, val metadata: Any?, val time: Any?, val offset: Any?) : Record {
    companion object {
        @JvmField
        val FLOWS: Map<String, Int> = emptyMap()
    }
}

class MenstruationPeriodRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?) : Record

class MindfulnessSessionRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?, val sessionType: Any?, val title: Any?, val notes: Any?) : Record {
    companion object {
        @JvmField
        val SESSION_TYPES: Map<String, Int> = emptyMap()
    }
}

class NoRouteData() : RouteResult()

class NutritionRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?, val biotin: Any?, val caffeine: Any?, val calcium: Any?, val energy: Any?, val energyFromFat: Any?, val chloride: Any?, val cholesterol: Any?, val chromium: Any?, val copper: Any?, val dietaryFiber: Any?, val folate: Any?, val folicAcid: Any?, val iodine: Any?, val iron: Any?, val magnesium: Any?, val manganese: Any?, val molybdenum: Any?, val monounsaturatedFat: Any?, val niacin: Any?, val pantothenicAcid: Any?, val phosphorus: Any?, val polyunsaturatedFat: Any?, val potassium: Any?, val protein: Any?, val riboflavin: Any?, val saturatedFat: Any?, val selenium: Any?, val sodium: Any?, val sugar: Any?, val thiamin: Any?, val totalCarbohydrate: Any?, val totalFat: Any?, val transFat: Any?, val unsaturatedFat: Any?, val vitaminA: Any?, val vitaminB12: Any?, val vitaminB6: Any?, val vitaminC: Any?, val vitaminD: Any?, val vitaminE: Any?, val vitaminK: Any?, val zinc: Any?, val name: Any?, val mealType: Any?) : Record

class OvulationTestRecord(val result: Any?, val metadata: Any?, val time: Any?, val offset: Any?) : Record {
    companion object {
        @JvmField
        val RESULTS: Map<String, Int> = emptyMap()
    }
}

class OxygenSaturationRecord(val time: Any?, val offset: Any?, val percentage: Any?, val metadata: Any?) : Record

class PowerRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val samples: Any?, val metadata: Any?) : Record

class PowerSample(val time: Any?, val power: Any?)

class RespiratoryRateRecord(val time: Any?, val offset: Any?, val rate: Any?, val metadata: Any?) : Record

class RestingHeartRateRecord(val time: Any?, val offset: Any?, val bpm: Any?, val metadata: Any?) : Record

class Route(val locations: Any?)

class RouteConsentRequired() : RouteResult()

class RouteData(val route: Any?) : RouteResult()

class RouteLocation(val time: Any?, val latitude: Any?, val longitude: Any?, val horizontalAccuracy: Any?, val verticalAccuracy: Any?, val altitude: Any?)

class SexualActivityRecord(val protection: Any?, val metadata: Any?, val time: Any?, val offset: Any?) : Record {
    companion object {
        @JvmField
        val PROTECTION_USED_VALUES: Map<String, Int> = emptyMap()
    }
}

class SkinTemperatureRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?, val deltas: Any?, val baseline: Any?, val location: Any?) : Record {
    companion object {
        @JvmField
        val MEASUREMENT_LOCATIONS: Map<String, Int> = emptyMap()
    }
}

class SleepSessionRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val metadata: Any?, val title: Any?, val notes: Any?, val stages: Any?) : Record {
    companion object {
        @JvmField
        val STAGE_MAP: Map<String, Int> = emptyMap()
    }
}

class SleepStage(val stageStart: Any?, val stageEnd: Any?, val stageType: Any?)

class SpeedRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val samples: Any?, val metadata: Any?) : Record

class SpeedSample(val time: Any?, val velocity: Any?)

class StepsCadenceRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val samples: Any?, val metadata: Any?) : Record

class StepsCadenceSample(val rate: Any?, val time: Any?)

class StepsRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val count: Any?, val metadata: Any?) : Record

object TemperatureLocations {
    /**
     * This map is empty here, so no temperature location name resolves, unlike the library's
     * filled map.
     */
    @JvmField
    val VALUES: Map<String, Int> = emptyMap()
}

class TotalCaloriesBurnedRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val energy: Any?, val metadata: Any?) : Record

class Vo2MaxRecord(val time: Any?, val offset: Any?, val metadata: Any?, val value: Any?, val method: Any?) : Record {
    companion object {
        @JvmField
        val MEASUREMENT_METHODS: Map<String, Int> = emptyMap()
    }
}

class WeightRecord(val time: Any?, val offset: Any?, val mass: Any?, val metadata: Any?) : Record

class WheelchairPushesRecord(val start: Any?, val startOffset: Any?, val end: Any?, val endOffset: Any?, val count: Any?, val metadata: Any?) : Record

/** What a session says about its route (under the made-up name measurement.b4_2 in the conversion). */
abstract class RouteResult : com.google.android.gms.internal.measurement.b4_2()

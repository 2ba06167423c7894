/*
 * Imports Health Connect data into the user's day records, with one enum constant per data kind:
 * nutrition macros, step counts and body weight. Each constant's run starts at the day of the last
 * import. Macros and steps step through one local calendar day at a time and hand each day to the
 * shared importMacros or importSteps helper. Body weight reads raw records page by page instead.
 * Every path turns a local date into its UTC midnight to look up the user's day ID, and the weight
 * path ends by saving the user through AppTaskHandler.
 */
package app.healthconnect

import android.util.Log
import analytics.json.FeatureTag
import app.core.AppTaskHandler
import app.headers.DateUtils
import app.util.MathUtils
import de.talmeria.common.data.User
import de.talmeria.common.data.user.CardioActDate
import de.talmeria.common.data.user.CardioSteps
import de.talmeria.common.data.user.miscdate.Macros
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.NutritionRecord
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.HealthConnectClient

enum class HealthConnectImportJob : ImportJob {

    MACROS {
        // Walks from the local date of lastImport through today, counting both ends, so a
        // lastImport earlier today still imports today. For example, a lastImport on the 3rd with
        // today being the 5th makes three calls, for the 3rd, 4th and 5th. A lastImport on a later
        // day than today makes none.
        override suspend fun run(client: HealthConnectClient, user: User, lastImport: Instant) {
            var date = lastImport.atZone(ZoneId.systemDefault()).toLocalDate()
            val today = LocalDate.now()
            while (date.isAfter(today).not()) {
                importMacros(date, client, user)
                date = date.plusDays(1)
            }
        }

        // Permissions this job needs before it can run; here that is only read access to nutrition
        // records.
        override val recordTypes: List<*>
            get() = listOf(HealthPermission.getReadPermission(NutritionRecord::class))

        override val id: String
            get() = "macros"

        override val titleRes = R.string.health_connect_macros
        override val icon: Int
            get() = R.drawable.ic_restaurant_black_24dp
        override val jobType: JobType
            get() = JobType.IMPORT
        override val workName: String
            get() = "macros_health_connect"

    },

    STEPS {
        // Uses the same inclusive day walk as MACROS and hands each day to importSteps, which
        // skips days with no steps.
        override suspend fun run(client: HealthConnectClient, user: User, lastImport: Instant) {
            var date = lastImport.atZone(ZoneId.systemDefault()).toLocalDate()
            val today = LocalDate.now()
            while (date.isAfter(today).not()) {
                importSteps(date, client, user)
                date = date.plusDays(1)
            }
        }

        override val recordTypes: List<*>
            get() = listOf(HealthPermission.getReadPermission(StepsRecord::class))
        override val id: String
            get() = "steps"
        override val titleRes = R.string.health_connect_steps
        override val icon: Int
            get() = R.drawable.ic_step_icon2
        override val jobType: JobType
            get() = JobType.IMPORT
        override val workName: String
            get() = "steps_health_connect"

    },

    BODY_WEIGHT {
        override suspend fun run(client: HealthConnectClient, user: User, lastImport: Instant) {
            Log.d("ImportWeightJob", "Reading weight records");
            // Rounds lastImport back to local midnight, so records from earlier that day are read
            // again and overwrite that day's weight rather than adding to it.
            val start = lastImport.atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant();
            val end = Instant.now();
            // Fails only when the local midnight of lastImport's day is not before now.
            require(start.isBefore(end)) { "end time needs be after start time" }
            var pageToken: String? = null
            // Fetches pages of at most 60 records, each with the same time range, until a response
            // carries no page token.
            do {
            val response = client.readRecords(ReadRecordsRequest(WeightRecord::class, TimeRangeFilter(start, end, null, null), pageSize = 60, pageToken = pageToken));
            Log.d("ImportWeightJob", "Found ${response.records.size} records");
            for (rec in response.records) {
                val recDay = rec.time.atZone(ZoneId.systemDefault()).toLocalDate();
                // The record's local calendar day is restated as UTC midnight, the same form
                // importMacros and importSteps pass to getDayIDFromDate.
                val instant = Date.from(recDay.atStartOfDay(DateUtils.UTC).toInstant());
                val weightKg = rec.weight.inKilograms
                Log.d(FeatureTag.HEALTH_CONNECT.label, "ImportWeightJob: Reading $weightKg kg from ${Date.from(rec.time)}");
                val dayID = user.accountdata.getDayIDFromDate(instant);
                // A day ID of 0 is treated as having no matching day, so the record is skipped.
                if (dayID == 0) {
                    continue;
                }
                // Records for which this lookup yields no WeightDate are skipped.
                val weightDate = kp.m_2.U0(dayID, user.miscData.weightDateList) as WeightDate? ?: continue;
                Log.d(FeatureTag.HEALTH_CONNECT.label, "ImportWeightJob: Writing $weightKg kg for $instant into day $dayID");
                // Several records on the same day overwrite one another, so the last one read
                // wins.
                weightDate.weight = weightKg.toFloat();
            }
            pageToken = response.pageToken
            } while (pageToken != null)
            // Saves once after all pages have been read, not once per record.
            AppTaskHandler.getInstance().saveUserLocalSync(user, true);
        }

        override val recordTypes: List<*>
            get() = listOf(HealthPermission.getReadPermission(WeightRecord::class))
        override val id: String
            get() = "import-weight"
        override val titleRes = R.string.health_connect_body_weight
        override val icon: Int
            get() = R.drawable.ic_monitor_weight
        override val jobType: JobType
            get() = JobType.IMPORT
        override val workName: String
            get() = "bodyweight_health_connect"

    }
    ;

    /**
     * Sums carbohydrate, fat and protein over one local calendar day and stores them in grams on
     * the matching day.
     */
    suspend fun importMacros(date: LocalDate, client: HealthConnectClient, user: User) {
        val startTime = date.atStartOfDay()
        val endTime = date.plusDays(1).atStartOfDay()
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        // The filter uses local date-times, so the day's boundaries follow the device time zone
        // and need no conversion to instants.
        val result = client.aggregate(
            AggregateRequest(
                setOf(
                    NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL,
                    NutritionRecord.TOTAL_FAT_TOTAL,
                    NutritionRecord.PROTEIN_TOTAL
                ),
                TimeRangeFilter(null, null, startTime, endTime),
                emptySet()
            )
        );
        // A missing aggregate, meaning no such nutrient was recorded that day, becomes 0 grams, so
        // macros are written even for empty days. For example, a day with only 30 g of protein
        // logged stores carb 0, fat 0 and protein 30.
        val carbMetric = result[NutritionRecord.TOTAL_CARBOHYDRATE_TOTAL];
        val carb = if (carbMetric != null) {
            (carbMetric as Mass).inGrams.toFloat()
        } else {
            0.0f;
        };
        val fatMetric = result[NutritionRecord.TOTAL_FAT_TOTAL];
        val fat = if (fatMetric != null) {
            (fatMetric as Mass).inGrams.toFloat()
        } else {
            0.0f;
        };
        val proteinMetric = result[NutritionRecord.PROTEIN_TOTAL];
        val protein = if (proteinMetric != null) {
            (proteinMetric as Mass).inGrams.toFloat()
        } else {
            0.0f;
        };

        val macros = Macros().apply {
            this.carb = carb;
            this.fat = fat;
            this.protein = protein;
        }
        // Keys the day by the local date's midnight taken as UTC, matching the weight path.
        val dayID = user.accountdata.getDayIDFromDate(Date.from(date.atStartOfDay().toInstant(ZoneOffset.UTC)));

        Log.d(FeatureTag.HEALTH_CONNECT.label, "ImportMacrosJob: Writing macros $macros to day $dayID with date $date")
        MathUtils.setMacros(user, dayID, macros)
    }

    /**
     * Sums the step counts for one local day and replaces that day's cardio activities with a
     * single steps entry.
     */
    suspend fun importSteps(date: LocalDate, client: HealthConnectClient, user: User) {
        val startTime = date.atStartOfDay()
        val endTime = date.plusDays(1).atStartOfDay()
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }
        val result = client.aggregate(
            AggregateRequest(
                setOf(
                    StepsRecord.COUNT_TOTAL
                ),
                TimeRangeFilter(null, null, startTime, endTime),
                emptySet()
            )
        );
        // The count is read as a nullable Long, which is null when no step records exist, and is
        // then narrowed to Int.
        val steps = result[StepsRecord.COUNT_TOTAL] as Long?;
        val stepsInt = steps?.toInt() ?: 0;
        // Days with zero or missing steps return early and leave any existing activities as they
        // are.
        if (stepsInt <= 0) return;
        // Clearing before adding keeps exactly one CardioSteps entry per day, so re-importing a
        // day replaces its count; an import of 4000 followed by one of 5200 leaves 5200.
        val dayID = user.accountdata.getDayIDFromDate(Date.from(date.atStartOfDay().toInstant(ZoneOffset.UTC)));
        (user.miscData.cardioDateList[dayID] as CardioActDate).act.clear();
        (user.miscData.cardioDateList[dayID] as CardioActDate).act.add(CardioSteps(stepsInt));

        Log.d(FeatureTag.HEALTH_CONNECT.label, "ImportStepsJob: Writing $stepsInt steps to day ${dayID} with date $date")
    }
}

/*
 * Each test runs HealthConnectSync against HealthConnectStore and reads the result from a user
 * held in AppTaskHandler's `second` slot. The store's records, granted permissions and service
 * error are static, so setUp clears them before each test. A test seeds records, grants and
 * switches on jobs with activate, calls foregroundSync, and then reads today's entries through the
 * index that today() returns. The last test checks the import's start date, which getChangedAt
 * derives from a timestamp kept in the default shared preferences.
 */
package app.healthconnect

import android.content.Context
import androidx.health.connect.client.HealthConnectStore
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.units.Mass
import org.robolectric.RuntimeEnvironment
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.food.EatenFoodsOfDay
import de.talmeria.common.data.user.CardioActDate
import de.talmeria.common.data.user.CardioSteps
import de.talmeria.common.data.user.miscdate.MacroDate
import de.talmeria.common.data.user.miscdate.Macros
import de.talmeria.common.data.user.miscdate.WeightDate
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Health Connect sync as the settings dialog and the daily worker run it: active jobs with
 * their permissions import the day's macros, steps and body weight from Health Connect (the
 * in-memory stand-in) into the user's days.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = de.talmeria.core.service.restful.AppController::class)
class HealthConnectSyncTest {
    /**
     * Robolectric's application context, which the test WorkManager, HealthConnectSync and the
     * shared preferences are all built on.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Records are placed at local noon or midnight in this zone, so they fall on the device's
     * current day.
     */
    private val zone = ZoneId.systemDefault()
    private lateinit var user: User

    /** A user whose first login was `days` days ago, with one empty entry per day up to a week ahead. */
    private fun user(days: Int): User {
        val u = User()
        val first = LocalDate.now().minusDays(days.toLong())
        // The first login and every per-day date are UTC midnights, the same conversion today()
        // uses, so a date and its day index line up.
        u.accountdata.firstLogin = Date.from(first.atStartOfDay(ZoneOffset.UTC).toInstant())
        u.miscData.foodDiary = ArrayList()
        u.miscData.macroDateList = ArrayList()
        u.miscData.cardioDateList = ArrayList()
        u.miscData.weightDateList = ArrayList()
        // The range 0..days+7 is inclusive, so days+8 entries are made: with days = 3 that is 11
        // entries, from the first login to a week after today. Every index the sync writes to
        // therefore exists.
        for (i in 0..days + 7) {
            val date = Date.from(first.plusDays(i.toLong()).atStartOfDay(ZoneOffset.UTC).toInstant())
            u.miscData.foodDiary.add(EatenFoodsOfDay())
            u.miscData.macroDateList.add(MacroDate(date, Macros()))
            u.miscData.cardioDateList.add(CardioActDate().also { it.date = date })
            u.miscData.weightDateList.add(WeightDate(date, -1f))
        }
        return u
    }

    /**
     * Converts today's UTC midnight to the account's day index, which indexes the food diary,
     * macro, cardio and weight lists alike.
     */
    private fun today() = user.accountdata.getDayIDFromDate(
        Date.from(LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant()))

    @Before
    fun setUp() {
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The store is shared static state, so this clearing stops one test's records, grants or
        // error from reaching the next test.
        HealthConnectStore.records.clear()
        HealthConnectStore.grantedPermissions.clear()
        HealthConnectStore.serviceError = null
        user = user(3)
        // The sync updates the user it finds here. The assertions read these same lists back.
        AppTaskHandler.getInstance().second = user
    }


    private fun activate(sync: HealthConnectSync, job: ImportJob) {
        // Permissions are granted before the job is switched on.
        // aJobWithoutPermissionIsSwitchedOff shows that a job without its grants is off again
        // after a sync.
        HealthConnectStore.grantedPermissions.addAll(job.permissions)
        sync.setActive(job, true)
    }

    @Test
    fun foregroundSyncImportsTheActiveJobsDays() = runBlocking {
        val noon = LocalDate.now().atTime(12, 0).atZone(zone).toInstant()
        // The offset comes from the zone rules at that instant, so it is correct on either side of
        // a daylight-saving change.
        val offset = zone.rules.getOffset(noon)
        // The two nutrition records add up to the asserted day totals: protein 30 + 10 = 40 g,
        // carbs 80 g and fat 20 g.
        HealthConnectStore.records.add(NutritionRecord(noon, offset, noon.plusSeconds(600), offset,
            protein = Mass.grams(30.0), totalCarbohydrate = Mass.grams(80.0), totalFat = Mass.grams(20.0)))
        HealthConnectStore.records.add(NutritionRecord(noon.plusSeconds(3600), offset, noon.plusSeconds(4200), offset,
            protein = Mass.grams(10.0)))
        HealthConnectStore.records.add(StepsRecord(noon, offset, noon.plusSeconds(3600), offset, 4321))
        // The weight import reads up to now: today's weight is taken at local midnight, before any run.
        val midnight = LocalDate.now().atStartOfDay(zone).toInstant()
        // The weight sits at midnight, which is already past whenever the test runs, so it lies
        // inside a window that ends at now.
        HealthConnectStore.records.add(WeightRecord(midnight, zone.rules.getOffset(midnight), Mass.kilograms(81.5)))
        // A stored 80 kg that the import must replace with 81.5.
        user.miscData.weightDateList[today()].weight = 80f

        val sync = HealthConnectSync(context)
        activate(sync, HealthConnectImportJob.MACROS)
        activate(sync, HealthConnectImportJob.STEPS)
        activate(sync, HealthConnectImportJob.BODY_WEIGHT)
        sync.foregroundSync()

        val day = user.miscData.macroDateList[today()].macros
        assertEquals(40f, day.protein, 1e-3f)
        assertEquals(80f, day.carb, 1e-3f)
        assertEquals(20f, day.fat, 1e-3f)
        val act = user.miscData.cardioDateList[today()].act
        // The hour of steps becomes exactly one CardioSteps entry with the record's count of 4321.
        assertEquals(1, act.size)
        assertEquals(4321, (act[0] as CardioSteps).stepCount)
        assertEquals(81.5f, user.miscData.weightDateList[today()].weight, 1e-3f)
    }

    /** A job without its permissions is switched off and leaves the user's days as they were. */
    @Test
    fun aJobWithoutPermissionIsSwitchedOff() = runBlocking {
        val noon = LocalDate.now().atTime(12, 0).atZone(zone).toInstant()
        // The offsets may be null, and the record would still land on today if it were imported.
        HealthConnectStore.records.add(StepsRecord(noon, null, noon.plusSeconds(60), null, 999))
        val sync = HealthConnectSync(context)
        // The job is switched on without granting its permissions.
        sync.setActive(HealthConnectImportJob.STEPS, true)
        sync.foregroundSync()
        assertFalse(sync.isActive(HealthConnectImportJob.STEPS))
        assertTrue(user.miscData.cardioDateList[today()].act.isEmpty())
    }

    /** A Health Connect that does not answer leaves the job on for the next sync. */
    @Test
    fun aJobStaysOnWhenHealthConnectDoesNotAnswer() = runBlocking {
        val sync = HealthConnectSync(context)
        activate(sync, HealthConnectImportJob.STEPS)
        // The failure is set only after activation, so only the sync sees it. It is cleared right
        // after the sync.
        HealthConnectStore.serviceError = IllegalStateException("Health Connect is not responding")
        sync.foregroundSync()
        HealthConnectStore.serviceError = null
        assertTrue(sync.isActive(HealthConnectImportJob.STEPS))
    }

    /** The import looks back at most 14 days however long the job has been on. */
    @Test
    fun importStartsAtMostTwoWeeksBack() {
        val sync = HealthConnectSync(context)
        sync.setActive(HealthConnectImportJob.MACROS, true)
        // setActive stamps the changed-at time with now, which the 5-second margin allows for.
        assertTrue(Instant.now().minusSeconds(5) < sync.getChangedAt(HealthConnectImportJob.MACROS))
        // Writing 0 under this key sets the changed-at time to the epoch start, which is far more
        // than 14 days back.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong("health-connect_changed_at" + HealthConnectImportJob.MACROS.id, 0L).commit()
        val twoWeeks = LocalDate.now().minusDays(14).atStartOfDay(zone).toInstant()
        // getChangedAt caps the old value at the start of the local day 14 days ago.
        assertEquals(twoWeeks, sync.getChangedAt(HealthConnectImportJob.MACROS))
    }
}

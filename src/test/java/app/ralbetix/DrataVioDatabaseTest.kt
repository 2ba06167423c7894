/*
 * Builds the follow-along Room database and closes it after each test. The first test saves a
 * bundle of one workout (id 7) with two sections and two catalog exercises, reads the joined
 * detail, and empties the store with refresh. The second test stores sessions through the section
 * DAO, follows their unsynced state, and counts ended sessions with DrataVioQueries inside a
 * transaction.
 */
package app.ralbetix

import androidx.room.Room
import app.dratavio.DrataVioQueries
import app.health.util.HealthUtils
import app.teldavo.DrataVioSession
import app.teldavo.SectionType
import de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence.DrataVioDatabase
import de.talmeria.common.dto.dratavio.DtoDrataVioBundle
import de.talmeria.common.dto.dratavio.DtoDrataVioCatalogExercise
import de.talmeria.common.dto.dratavio.DtoDrataVioExercise
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkout
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkoutSection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The follow-along Room store: a content bundle in and out, sessions and their queries, clearing. */
@RunWith(RobolectricTestRunner::class)
class DrataVioDatabaseTest {
    /**
     * Main-thread queries are allowed so the DAO calls made directly on the test thread are not
     * rejected.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DrataVioDatabase::class.java, "follow_along_data.db")
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    /**
     * Workout 7 has a training section with exercises 101 and 102, followed by a warm_up section
     * with 101 again. The catalog holds both exercises.
     */
    private val bundle = DtoDrataVioBundle(
        listOf(DtoDrataVioWorkout(7L, "Core", "x", "strength", "full_body", "beginner", "bodyweight", "core", true, null,
            listOf(DtoDrataVioWorkoutSection("training", 2, listOf(DtoDrataVioExercise(101, 40, intArrayOf(15, 15)), DtoDrataVioExercise(102, 40, intArrayOf(10)))),
                DtoDrataVioWorkoutSection("warm_up", 1, listOf(DtoDrataVioExercise(101, 30, intArrayOf())))))),
        listOf(DtoDrataVioCatalogExercise(101, "Squat", "quadriceps", "bodyweight", "beginner", "squat", null),
            DtoDrataVioCatalogExercise(102, "Push-up", "chest", "bodyweight", "beginner", "push", null)))

    @Test
    fun bundleIsStoredOnceWithSectionsAndExercisesInOrderAndClearedOnRefresh() = runBlocking {
        val dao = db.getDrataVioDao()
        dao.saveBundle(bundle, 10)
        dao.saveBundle(bundle, 10)
        // Saving the same bundle twice still leaves one workout.
        assertEquals(1, dao.getWorkoutCount())
        val detail = dao.loadWorkoutDetail(7L)!!
        // Sections come back in bundle order with their type strings mapped to SectionType.
        assertEquals(listOf(SectionType.TRAINING, SectionType.WARM_UP), detail.sections.map { it.section.type })
        // Each exercise is joined to its catalog entry, in bundle order.
        assertEquals(listOf(101, 102), detail.sections[0].exercises.map { it.catalogEntry!!.id })
        assertEquals("Push-up", detail.sections[0].exercises[1].catalogEntry!!.name)
        dao.refresh()
        assertEquals(0, dao.getWorkoutCount())
        // After refresh, the detail lookup returns null instead of failing.
        assertNull(dao.loadWorkoutDetail(7L))
    }

    @Test
    fun sessionsSyncStateAndCountBeforeADate() = runBlocking {
        val sessions = db.getSectionDao()
        val id = sessions.upsertSession(DrataVioSession(0, 0, 1000, 2000, 60, 7))
        sessions.upsertSession(DrataVioSession(0, 0, 5000, 9000, 60, 7))
        assertEquals(2, sessions.getUnsyncedSessions().size)
        sessions.updateSession(DrataVioSession(id, 99, 1000, 2000, 60, 7))
        // Changing the second value from 0 to 99 takes the first session off the unsynced list.
        assertEquals(listOf(5000L), sessions.getUnsyncedSessions().map { it.startTime })
        // sessions that ended before the time: the week progress counts them
        assertEquals(1, HealthUtils.runInTransactionWithRetry<Number>(db, true, false, DrataVioQueries(2, 3000L)).toInt())
        sessions.replaceSessions(listOf(DrataVioSession(0, 5, 1, 2, 3, 7)))
        // replaceSessions swaps every row for one whose second value is 5, and that row is not
        // unsynced.
        assertEquals(0, sessions.getUnsyncedSessions().size)
    }
}

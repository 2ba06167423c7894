/*
 * Drives DrataVioViewModel through a stored workout in a Robolectric environment. setUp saves a
 * bundle with workout 7 (a one-exercise warm-up and a two-repetition training section) through a
 * fresh DrataVioRepository2; loaded asks the view model to load it, pumps the main looper until
 * workoutData is set and pauses the controller, so only the test's own calls move the session. One
 * test walks every state with tick and checks previous and next; the other saves a session through
 * AppTaskHandler into DrataVioPreferences and restores it into a new view model. tearDown closes
 * the database and clears the shared instance for the next test.
 */
package dratavio.ui

import android.os.Looper
import app.core.AppTaskHandler
import app.ralbetix.DrataVioPreferences
import app.ralbetix.DrataVioRepository2
import de.talmeria.common.dto.dratavio.DtoDrataVioBundle
import de.talmeria.common.dto.dratavio.DtoDrataVioCatalogExercise
import de.talmeria.common.dto.dratavio.DtoDrataVioExercise
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkout
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkoutSection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A running session: its steps and phases, and its save and restore through the user store. */
@RunWith(RobolectricTestRunner::class)
class DrataVioViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var repository: DrataVioRepository2

    @Before
    fun setUp() = runBlocking {
        // Clears the shared instance before getInstance, so this test's data goes into a
        // repository that is not the previous test's.
        DrataVioRepository2.instance = null
        repository = DrataVioRepository2.getInstance(context)
        // warm-up: one exercise, no pause; training: 2 repetitions of 2 exercises, a 5 s pause after
        // the first exercise of the first repetition only
        val warmUp = DtoDrataVioWorkoutSection("warm_up", 1, listOf(DtoDrataVioExercise(101, 3, intArrayOf())))
        val training = DtoDrataVioWorkoutSection("training", 2,
            listOf(DtoDrataVioExercise(101, 2, intArrayOf(5, 0)), DtoDrataVioExercise(102, 2, intArrayOf())))
        val workout = DtoDrataVioWorkout(7L, "Core", "x", "strength", "full_body", "beginner", "bodyweight", "core", true, null,
            listOf(warmUp, training))
        val catalog = listOf(DtoDrataVioCatalogExercise(101, "Squat", "quad", "bodyweight", "beginner", "squat", null),
            DtoDrataVioCatalogExercise(102, "Push-up", "chest", "bodyweight", "beginner", "push", null))
        val bundle = DtoDrataVioBundle(listOf(workout), catalog)
        repository.database.getDrataVioDao().saveBundle(bundle, 1)
    }

    @After
    fun tearDown() {
        repository.database.close()
        DrataVioRepository2.instance = null
    }

    private fun loaded(viewModel: DrataVioViewModel): DrataVioViewModel {
        // One second of preparation makes each preparation last a single tick, which the progress
        // total later counts as 5 x 1 s.
        viewModel.preparationTime = 1
        viewModel.loadWorkout(7L, context)
        // Loading runs off the main thread: up to 50 rounds of idling the main looper and sleeping
        // 10 ms, about half a second, give it time; once workoutData is set the rounds do nothing.
        repeat(50) {
            if (viewModel.workoutData.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        viewModel.controller.pause()
        return viewModel
    }

    /**
     * Joins section, repetition, exercise and phase, so states compare as strings such as
     * "1/0/0/PAUSE".
     */
    private fun RunningSessionState.label() = "$section/$repetition/$exercise/$subexerciseState"

    @Test
    fun stepsThroughTheWorkoutAndFinishes() {
        val viewModel = loaded(DrataVioViewModel())
        val seen = mutableListOf<String>()
        // Records each state before ticking; the cap of 100 ends the loop if the session never
        // reports finished.
        while (!viewModel.sessionState.value.finished && seen.size < 100) {
            seen += viewModel.sessionState.value.label()
            viewModel.tick()
        }
        // distinct folds the ticks a phase lasts into one entry. Only 1/0/0 has a PAUSE, and the
        // warm-up goes straight on to section 1 without one.
        assertEquals(
            listOf("0/0/0/PREPARATION", "0/0/0/EXERCISE", "1/0/0/PREPARATION", "1/0/0/EXERCISE", "1/0/0/PAUSE",
                "1/0/1/PREPARATION", "1/0/1/EXERCISE", "1/1/0/PREPARATION", "1/1/0/EXERCISE",
                "1/1/1/PREPARATION", "1/1/1/EXERCISE"),
            seen.distinct())
        // 5 preparations of 1 s, exercises 3 + 4 x 2 s, one pause of 5 s
        assertEquals(5 + 3 + 8 + 5, viewModel.progress.intValue)
        assertEquals(1f, viewModel.playbackProgress().fraction)

        // back: from the second repetition's first exercise to the first repetition's last one
        viewModel.updateState(RunningSessionState(1, 1, 0, WorkoutPhase.EXERCISE, false))
        // Going back lands on the earlier exercise's preparation, not on its exercise phase.
        viewModel.previous()
        assertEquals("1/0/1/PREPARATION", viewModel.sessionState.value.label())
        // without auto continue a finished exercise waits for the user
        viewModel.autoContinue = false
        viewModel.updateState(RunningSessionState(0, 0, 0, WorkoutPhase.EXERCISE, false))
        // Ten ticks are more than the warm-up's 3 s exercise, yet without auto continue the state
        // stays put until next is called.
        repeat(10) { viewModel.tick() }
        assertEquals("0/0/0/EXERCISE", viewModel.sessionState.value.label())
        viewModel.next()
        // The warm-up has no pause, so next goes straight to the training section's first
        // preparation.
        assertEquals("1/0/0/PREPARATION", viewModel.sessionState.value.label())
    }

    @Test
    fun savedSessionIsRestored() = runBlocking {
        val running = loaded(DrataVioViewModel())
        running.updateState(RunningSessionState(1, 1, 0, WorkoutPhase.EXERCISE, false))
        running.progress.intValue = 42
        // Saving writes the running state and progress into DrataVioPreferences, which the next
        // line checks is not empty.
        AppTaskHandler(running).saveState(context)
        assertTrue(DrataVioPreferences(context).savedSessionState.isNotEmpty())

        val restored = DrataVioViewModel()
        // Restoring comes before the workout is loaded; the later loaded call must keep the
        // restored position and progress, not start over at 0/0/0.
        assertTrue(AppTaskHandler(restored).restoreState(context))
        loaded(restored)
        assertEquals("1/1/0/EXERCISE", restored.sessionState.value.label())
        assertEquals(42, restored.progress.intValue)
        assertEquals(running.sessionData, restored.sessionData)
        assertEquals(7L, restored.workoutData.value!!.workout.id)
    }
}

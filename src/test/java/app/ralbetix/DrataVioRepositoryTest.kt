/*
 * Each test starts the local server and registers a new account through its REST endpoint. It then
 * puts that user in AppTaskHandler's `second` slot and rebuilds the DrataVioRepository2 singleton,
 * so the repository fetches for this account. tearDown closes the repository's database, drops the
 * singleton and puts the earlier user back. The tests use settings.lastRequested to tell whether a
 * fetch took place.
 */
package app.ralbetix

import app.core.AppTaskHandler
import app.teldavo.WorkoutCategory
import de.talmeria.common.data.User
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The content sync's rules: at most hourly, again on a language change, an error on a failed first load. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of the other local-server tests (one server a sandbox)
class DrataVioRepositoryTest {
    private lateinit var repository: DrataVioRepository2
    /**
     * The user that was in the slot before the test, restored by tearDown.
     */
    private var held: Any? = null

    @Before
    fun setUp() {
        val address = server.LocalServer.start()
        // nanoTime gives every setUp its own email address.
        val email = "follow" + System.nanoTime() + "@example.com"
        val request = URL("http://$address/rest/v2/data/user/createUser").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.setRequestProperty("Content-Type", "application/json")
        request.outputStream.use { it.write("{\"email\":\"$email\",\"password\":\"secret\"}".toByteArray()) }
        // Registration has to succeed before the repository fetches for this user.
        assertEquals(200, request.responseCode)
        held = AppTaskHandler.getInstance().second
        AppTaskHandler.getInstance().second = User(email, "secret")
        // Clearing the instance makes getInstance build a repository for the new user.
        DrataVioRepository2.instance = null
        repository = DrataVioRepository2.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        repository.database.close()
        DrataVioRepository2.instance = null
        AppTaskHandler.getInstance().second = held
    }

    @Test
    fun bundleIsFetchedAtMostHourlyAndAgainOnALanguageChange() = runBlocking {
        repository.ensureBundle()
        // The local server's bundle holds 4 workouts.
        assertEquals(4, repository.database.getDrataVioDao().getWorkoutCount())
        // grouped by category, in the categories' order
        assertEquals(listOf(WorkoutCategory.STRENGTH, WorkoutCategory.MOBILITY, WorkoutCategory.CORE_ABS),
            repository.groupSessionsByType().categories.map { it.info })
        // 1,800,000 ms is 30 minutes. A refresh within the hour leaves lastRequested untouched, so
        // nothing is fetched.
        val halfAnHourAgo = System.currentTimeMillis() - 1_800_000L
        repository.settings.lastRequested = halfAnHourAgo
        repository.refreshBundle()
        assertEquals(halfAnHourAgo, repository.settings.lastRequested)
        // 7,200,000 ms is 2 hours, so the refresh fetches and moves the timestamp forward.
        repository.settings.lastRequested = System.currentTimeMillis() - 7_200_000L
        repository.refreshBundle()
        assertTrue(repository.settings.lastRequested > halfAnHourAgo)
        // another language: the store is cleared and fetched again at once
        repository.settings.lastRequested = halfAnHourAgo
        // A language other than the stored one makes ensureBundle fetch again even though the last
        // request was only half an hour ago.
        repository.settings.dataLanguage = "xx"
        repository.ensureBundle()
        assertTrue(repository.settings.lastRequested > halfAnHourAgo)
        assertEquals(4, repository.database.getDrataVioDao().getWorkoutCount())
    }

    @Test
    fun failedFirstLoadIsAWorkoutException() = runBlocking {
        // With the server down, the first load cannot succeed.
        server.LocalServer.stop()
        try {
            repository.ensureBundle()
            fail("no WorkoutException")
        } catch (expected: WorkoutException) {
        } finally {
            // Restarted in finally, so later tests find the server running even when the assertion
            // fails.
            server.LocalServer.start()
        }
        // The timestamp stays 0, so a failed load is not counted as a fetch and the next call
        // tries again.
        assertEquals(0L, repository.settings.lastRequested)
    }
}

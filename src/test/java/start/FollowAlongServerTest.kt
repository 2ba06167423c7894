package start

import app.ralbetix.DrataVioRepository2
import app.ralbetix.getUnsyncedSessions
import app.teldavo.DrataVioSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.LocalServer

/**
 * The follow-along job: with the test account of the welcome screen, the repository's sync fetches
 * the server's workout bundle into the local store, and a finished session is uploaded (its
 * server id is written back).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FollowAlongServerTest {
    @Test
    fun bundleFetchedAndSessionUploaded() = runBlocking {
        LocalServer.start()
        LocalServer.reset()
        // a fresh install: no user held from an earlier test in this process
        app.core.AppTaskHandler.instance = null
        ServerJobsTest.testAccount()
        val repo = DrataVioRepository2(RuntimeEnvironment.getApplication())
        repo.sync()
        val workout = repo.loadWorkout(1L)
        assertNotNull("the bundle's workout 1 is not stored", workout)
        val now = System.currentTimeMillis()
        repo.saveSession(DrataVioSession(0, 0, now - 600_000, now, 600, 1L))
        assertTrue(repo.database.getSectionDao().getUnsyncedSessions().isEmpty())
    }
}

package app.util5

import app.recorder.ReplayRecorder
import app.replay.FrameCapture
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.replay.models.SessionEventSerializer

/** The session replay's frames (SwitchRunnable kind 25): a frame between full snapshots only swaps the image. */
@RunWith(RobolectricTestRunner::class)
class ReplayFrameTest {
    @Test
    fun aFrameBetweenSnapshotsIsQueuedAsTheImagesNewSource() {
        val recorder = ReplayRecorder()
        SwitchRunnable(25, FrameCapture(byteArrayOf(1, 2, 3), false), recorder).run()
        val event = recorder.eventQueue.single()
        // an incremental snapshot: the PNG as the img's new src (bytes 1, 2, 3 are "AQID" in Base64)
        assertEquals(3, event.type)
        val json = Json.encodeToString(SessionEventSerializer, event)
        assertTrue(json, json.contains("data:image/png;base64,AQID"))
    }
}

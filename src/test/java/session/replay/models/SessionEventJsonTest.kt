package session.replay.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The session replay's events as the replay uploads them: written as JSON and read back. */
class SessionEventJsonTest {
    private val json = Json

    @Test
    fun touchAndPositionEventsSurviveJson() {
        val touch = SessionEvent(3, DetailedData(2, 7, 1, 120, 340), 1_700_000_000_000L)
        val text = json.encodeToString(SessionEventSerializer, touch)
        // the default discriminator is left out; the kind comes back from the fields
        assertTrue(text, !text.contains("discriminator"))
        assertEquals(touch, json.decodeFromString(SessionEventSerializer, text))

        val moves = SessionEvent(3, PositionData(6, listOf(SessionPosition(1.5, 2.5, 0, 40))), 5L)
        assertEquals(moves, json.decodeFromString(SessionEventSerializer, json.encodeToString(SessionEventSerializer, moves)))
    }
}

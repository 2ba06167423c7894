package session.replay.models

import kotlinx.serialization.Serializable

/**
 * timestamp is a var, so it can be reassigned after construction. type and data are fixed.
 */
@Serializable(with = SessionEventSerializer::class)
data class SessionEvent(val type: Int, val data: EventData?, var timestamp: Long)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.Serializable

/**
 * timestamp is a var, so it can be reassigned after construction. type and data are fixed.
 */

data class SessionEvent(val type: Int, val data: EventData?, var timestamp: Long) {
    companion object {
        /** The event's serializer, where kotlinx.serialization's plugin would put it. */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<SessionEvent> = SessionEventSerializer
    }
}

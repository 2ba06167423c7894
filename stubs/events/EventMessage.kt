// Stand-in: an in-stream event message (media3's EventMessage: scheme, value, duration, id, data).
package events

class EventMessage(
    @JvmField val schemeIdUri: String,
    @JvmField val value: String,
    @JvmField val durationMs: Long,
    @JvmField val id: Long,
    @JvmField val messageData: ByteArray,
)

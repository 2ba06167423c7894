/*
 * Pairs a numeric id with a string-to-string map and sends its encoding through
 * AttributeSerializer, which reads the map's serializer from this companion's array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = AttributeSerializer::class)
data class Attribute(val id: Int, val attributes: Map<String, String>) {
    /** Attributes of the screen image, node 28 of the full snapshot (SwitchRunnable kind 25). */
    constructor(attributes: Map<String, String>) : this(28, attributes)

    companion object {
        // Each slot matches an element index. Slot 0 is null because id uses a built-in
        // serializer, so only slot 1 is filled.
        val serializers: Array<KSerializer<*>?> =
            arrayOf(null, LinkedHashMapSerializer(StringSerializer, StringSerializer))
    }
}

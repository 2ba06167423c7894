/*
 * Describes an attributes-change event payload: a numeric source, lists of texts, removes and
 * adds, a list of Attribute entries, and a discriminator that defaults to "attributes".
 * AttributesDataSerializer handles all of it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package session.replay.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = AttributesDataSerializer::class)
data class AttributesData(
    val source: Int,
    val texts: List<String>,
    val attributes: List<Attribute>,
    val removes: List<String>,
    val adds: List<String>,
    override val discriminator: String = "attributes"
) : EventData() {
    /** A mutation (source 0) that only changes attributes (SwitchRunnable kind 25: a frame's new src). */
    constructor(attributes: List<Attribute>) : this(0, emptyList(), attributes, emptyList(), emptyList())

    companion object {
        // There is one slot per constructor parameter, in order. Source and discriminator use
        // primitive serializers directly, so their slots stay null, and the list slots produce
        // ArrayLists when decoding.
        val serializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                ArrayListSerializer(
                    StringSerializer
                ),
                ArrayListSerializer(
                    AttributeSerializer
                ),
                ArrayListSerializer(
                    StringSerializer
                ),
                ArrayListSerializer(
                    StringSerializer
                ),
                null
            )
    }
}

/*
 * Encodes and decodes the EventData payload of a session replay event. Writing hands the value to
 * the serializer chosen by its discriminator. Reading takes the whole JSON element first, uses its
 * "discriminator" field or derives one from which fields are present, and decodes that same
 * element with the matching serializer.
 */
package session.replay.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A session event's payload by its kind: written with the payload's own serializer, read back by
 * its "discriminator" field (JSON only). The payloads leave a default discriminator out, so
 * without one the kind follows from the payload's fields.
 */
object EventDataSerializer : KSerializer<EventData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.mixpanel.android.norlavo.models.SessionEventData")

    /**
     * Any string other than the four listed throws, when writing as well as when reading.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serializerOf(discriminator: String): KSerializer<EventData> = when (discriminator) {
        "detailed" -> DetailedDataSerializer
        "attributes" -> AttributesDataSerializer
        "dimension" -> DimensionDataSerializer
        "position" -> PositionDataSerializer
        else -> throw SerializationException("Unknown session event data '$discriminator'")
    } as KSerializer<EventData>

    override fun serialize(encoder: Encoder, value: EventData) {
        encoder.encodeSerializableValue(serializerOf(value.discriminator), value)
    }

    override fun deserialize(decoder: Decoder): EventData {
        val json = decoder as? JsonDecoder ?: throw SerializationException("Session event data is read from JSON only")
        // The element is read in full so it can be checked here and then decoded again from the
        // tree.
        val element = json.decodeJsonElement()
        val fields = element.jsonObject
        // The first match wins, so fields {"width", "x"} give "dimension", and "attributes" beats
        // "width".
        val discriminator = fields["discriminator"]?.jsonPrimitive?.content ?: when {
            "positions" in fields -> "position"
            "attributes" in fields -> "attributes"
            "width" in fields -> "dimension"
            "x" in fields -> "detailed"
            else -> throw SerializationException("Session event data of unknown kind: ${fields.keys}")
        }
        // Using the decoder's own Json keeps its configuration for the payload decode.
        return json.json.decodeFromJsonElement(serializerOf(discriminator), element)
    }
}

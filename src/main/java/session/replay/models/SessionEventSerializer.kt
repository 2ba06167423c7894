/*
 * Encodes and decodes SessionEvent as three required elements: an Int type, a nullable EventData
 * payload and a Long timestamp. The payload is read and written through EventDataSerializer,
 * wrapped so that it accepts null. deserialize accepts the elements in any order, tracks them in a
 * bitmask, and fails unless all three were seen. serialize writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SessionEventSerializer : GeneratedSerializer<SessionEvent> {
    /**
     * Element 1 is described as nullable EventData, matching the null payload the class allows.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, EventDataSerializer.nullable, LongSerializer)

    override fun deserialize(decoder: Decoder): SessionEvent = run {
        // Bits 0x1, 0x2 and 0x4 mark type, data and timestamp. For example, input lacking
        // timestamp leaves seen at 3, and 3 and 7 is 3, not 7.
        var seen = 0
        var type = 0
        var data: EventData? = null
        var timestamp = 0L
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    type = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    // An explicit null in the input still sets bit 0x2, so data can be null while
                    // the presence check passes. The earlier value is passed in as the previous
                    // value.
                    data = inp.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        EventDataSerializer,
                        data
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    timestamp = inp.decodeLongElement(descriptor, 2)
                    seen = seen or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // all three elements are required
        if (7 != (seen and 7)) {
            // The data element counts as required even though its value may be null.
            throwMissingFieldException(seen, 7, descriptor)
        }
        SessionEvent(
            type,
            data,
            timestamp
        )
    }

    override fun serialize(encoder: Encoder, value: SessionEvent) = run {
        val target = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, target.type)
        // Always written, even when data is null, so decoding this output passes the presence
        // check.
        output.encodeNullableSerializableElement(descriptor, 1, EventDataSerializer, target.data)
        output.encodeLongElement(descriptor, 2, target.timestamp)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionEvent",
                this,
                3
            )
        serialDesc.addElement("type", false)
        serialDesc.addElement("data", false)
        serialDesc.addElement("timestamp", false)
        descriptor = serialDesc
    }
}

/*
 * Encodes and decodes DetailedData as six elements: five Int values (source, type, id, x, y) that
 * must all be present, and an optional String discriminator that defaults to "detailed".
 * deserialize loops until the decoder reports the end, filling locals and setting one bit per
 * element. It then checks the five required bits before building the object. serialize writes the
 * five Ints in index order, then writes the discriminator under the same default rule used by the
 * other event-data serializers here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DetailedDataSerializer : GeneratedSerializer<DetailedData> {
    /**
     * One Int serializer for each numeric element, followed by StringSerializer, matching
     * descriptor indices 0 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> = run {
        val intSerializer = IntSerializer
        arrayOf(
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            intSerializer,
            StringSerializer
        )
    }

    override val descriptor: SerialDescriptor

    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionEventData.DetailedData",
                this,
                6
            )
        serialDesc.addElement("source", false)
        serialDesc.addElement("type", false)
        serialDesc.addElement("id", false)
        serialDesc.addElement("x", false)
        serialDesc.addElement("y", false)
        // The true flag makes the discriminator the only optional element; the five numeric ones
        // are required.
        serialDesc.addElement("discriminator", true)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): DetailedData = run {
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        var y = 0
        var done = false
        var source = 0
        var type = 0
        var id = 0
        var x = 0
        // There is one bit per element, from 0x1 for source to 0x20 for discriminator. For
        // example, input without y reaches 0x2f, and 0x2f and 0x1f is 15, not 31.
        var seen = 0
        var discriminator: String? = null
        // Elements may arrive in any order, and a repeated element overwrites the earlier value
        // because each branch assigns directly.
        while (!done) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    source = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    type = inp.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    id = inp.decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    x = inp.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }

                4 -> {
                    y = inp.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    discriminator = inp.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        inp.endStructure(descriptor)
        // every element except the discriminator is required
        if (31 != (seen and 0x1f)) {
            // Only the five numeric bits are compared, so a missing discriminator never triggers
            // this.
            throwMissingFieldException(seen, 31, descriptor)
        }
        // A set 0x20 bit guarantees that the discriminator was assigned, so the !! in the last
        // argument holds; otherwise "detailed" is used.
        val result = DetailedData(
            source,
            type,
            id,
            x,
            y,
            if ((seen and 0x20) == 0) "detailed" else discriminator!!
        )
        result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = run {
        val empty = EMPTY_SERIALIZER_ARRAY
        empty
    }

    override fun serialize(encoder: Encoder, value: DetailedData) {
        run {
            val target = value
            val descriptor = this.descriptor
            val output = encoder.beginStructure(descriptor)
            val discriminator = target.discriminator
            output.encodeIntElement(descriptor, 0, target.source)
            output.encodeIntElement(descriptor, 1, target.type)
            output.encodeIntElement(descriptor, 2, target.id)
            output.encodeIntElement(descriptor, 3, target.x)
            output.encodeIntElement(descriptor, 4, target.y)
            // Both branches write the same element. It is written when the encoder asks for
            // defaults or when the value is not "detailed", and a default value is left out in
            // every other case.
            if (output.shouldEncodeElementDefault(descriptor, 5)) {
                output.encodeStringElement(descriptor, 5, discriminator)
            } else if (discriminator != "detailed") {
                output.encodeStringElement(descriptor, 5, discriminator)
            }
            output.endStructure(descriptor)
        }
    }
}

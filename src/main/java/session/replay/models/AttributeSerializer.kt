/*
 * Encodes and decodes an Attribute as a two-element structure: an Int id at index 0 and a string
 * map at index 1, and both are required. deserialize takes the elements in whatever order the
 * decoder gives them, records each one in a bitmask, and rejects input that lacks either element.
 * serialize writes both elements in index order. The map serializer comes from
 * Attribute.serializers, so that array and the descriptor built in init must keep the same element
 * order.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object AttributeSerializer : GeneratedSerializer<Attribute> {
    override fun childSerializers(): Array<KSerializer<*>> = run {
        // The !! depends on slot 1 of Attribute.serializers being set; a null there throws here.
        val attributesSerializer: KSerializer<*> = Attribute.serializers[1]!!
        arrayOf(IntSerializer, attributesSerializer)
    }

    override fun deserialize(decoder: Decoder): Attribute = run {
        val serializers = Attribute.serializers
        // Bit 0x1 marks id and bit 0x2 marks attributes. For example, input that holds only id
        // leaves seen at 1, and 1 and 3 is not 3, so decoding fails below.
        var seen = 0
        var id = 0
        var attributes: Map<String, String>? = null
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    id = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    // The map decoded so far is passed back as the previous value, which the
                    // library can use if the element appears again.
                    attributes = inp.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<Map<String, String>>,
                        attributes
                    )
                    seen = seen or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // both elements are required
        if (3 != (seen and 3)) {
            // Throws a MissingFieldException that names the elements whose bits are clear in seen.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The attributes!! assertion holds because the check above guarantees that bit 0x2 was
        // set, so the map was assigned.
        Attribute(
            id,
            attributes!!
        )
    }

    override fun serialize(encoder: Encoder, value: Attribute) = run {
        val serializers = Attribute.serializers
        val target = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, target.id)
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Map<String, String>>, target.attributes)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionEventData.AttributesData.Attribute",
                this,
                2
            )
        serialDesc.addElement("id", false)
        serialDesc.addElement("attributes", false)
        descriptor = serialDesc
    }
}

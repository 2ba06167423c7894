/*
 * Encodes and decodes AttributesData as a six-element structure whose order is set by the
 * descriptor in init: source, texts, attributes, removes, adds, discriminator. deserialize reads
 * the elements in any order the decoder reports and records each in a bitmask. It then requires
 * the first five and falls back to "attributes" when the discriminator is absent. serialize writes
 * the five required elements in index order and writes the discriminator only when the encoder
 * asks for defaults or the value differs from its default. The list serializers are taken from
 * AttributesData.serializers by element index.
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
@Suppress("UNCHECKED_CAST")
object AttributesDataSerializer : GeneratedSerializer<AttributesData> {
    /**
     * The returned order must match descriptor indices 0 to 5. Slots 1 to 4 come from the
     * companion array, and the !! fails if any of them is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = run {
        val textsSerializer: KSerializer<*> =
            AttributesData.serializers[1]!!
        val attributesSerializer: KSerializer<*> =
            AttributesData.serializers[2]!!
        val removesSerializer: KSerializer<*> =
            AttributesData.serializers[3]!!
        val addsSerializer: KSerializer<*> =
            AttributesData.serializers[4]!!
        arrayOf(
            IntSerializer,
            textsSerializer,
            attributesSerializer,
            removesSerializer,
            addsSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AttributesData = run {
        val serializers = AttributesData.serializers
        // Bits 0x1 to 0x20 track elements 0 to 5. For example, input with every element except
        // removes gives 0x1 + 0x2 + 0x4 + 0x10 = 23, and 23 and 0x1f is 23, not 31, so decoding
        // fails with a missing-field error.
        var seen = 0
        var source = 0
        var texts: List<String>? = null
        var attributes: List<Attribute>? = null
        var removes: List<String>? = null
        var adds: List<String>? = null
        var discriminator: String? = null
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    source = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    texts = inp.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<List<String>>,
                        texts
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    // Each list entry is decoded through AttributeSerializer, so every nested
                    // object must carry both id and attributes.
                    attributes = inp.decodeSerializableElement(
                        descriptor,
                        2,
                        serializers[2] as KSerializer<List<Attribute>>,
                        attributes
                    )
                    seen = seen or 0x4
                }

                3 -> {
                    removes = inp.decodeSerializableElement(
                        descriptor,
                        3,
                        serializers[3] as KSerializer<List<String>>,
                        removes
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    adds = inp.decodeSerializableElement(
                        descriptor,
                        4,
                        serializers[4] as KSerializer<List<String>>,
                        adds
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    // Bit 0x20 is set only here, and it alone decides below whether the decoded
                    // value or the default is used.
                    discriminator = inp.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // every element except the discriminator is required
        if (31 != (seen and 0x1f)) {
            // Reports the required elements whose bits are clear. The discriminator bit is masked
            // out, so a missing discriminator never reaches this call.
            throwMissingFieldException(seen, 31, descriptor)
        }
        // In the last argument, a clear 0x20 bit means no discriminator was read, so the default
        // is used. A set bit means discriminator was assigned, so its !! holds.
        AttributesData(
            source,
            texts!!,
            attributes!!,
            removes!!,
            adds!!,
            if ((seen and 0x20) == 0) "attributes" else discriminator!!
        )
    }

    override fun serialize(encoder: Encoder, value: AttributesData) = run {
        val serializers = AttributesData.serializers
        val target = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val discriminator = target.discriminator
        output.encodeIntElement(descriptor, 0, target.source)
        output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<String>>, target.texts)
        output.encodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<Attribute>>, target.attributes)
        output.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<String>>, target.removes)
        output.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<String>>, target.adds)
        // the discriminator is skipped when it has its default value, unless defaults are encoded
        if (output.shouldEncodeElementDefault(descriptor, 5) ||
            discriminator != "attributes"
        ) {
            // Under Json's default configuration, which does not encode defaults, an instance that
            // keeps the default discriminator gets no discriminator key in its output.
            output.encodeStringElement(descriptor, 5, discriminator)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionEventData.AttributesData",
                this,
                6
            )
        serialDesc.addElement("source", false)
        serialDesc.addElement("texts", false)
        serialDesc.addElement("attributes", false)
        serialDesc.addElement("removes", false)
        serialDesc.addElement("adds", false)
        // Marked optional, which lets a decoder accept input without it; the other five elements
        // are marked required.
        serialDesc.addElement("discriminator", true)
        descriptor = serialDesc
    }
}

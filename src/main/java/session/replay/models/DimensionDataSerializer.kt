/*
 * Encodes and decodes DimensionData as three elements: width and height as Ints, and an optional
 * String discriminator that defaults to "dimension". deserialize collects whatever elements the
 * decoder yields. It then passes the values, along with the bitmask of what was seen, into a
 * DimensionData constructor instead of checking that bitmask itself. serialize writes width and
 * height, then writes the discriminator only when needed.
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

@OptIn(InternalSerializationApi::class)
object DimensionDataSerializer : GeneratedSerializer<DimensionData> {
    /**
     * The order matches descriptor indices: width, height, discriminator.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, IntSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): DimensionData = run {
        // Bits 0x1, 0x2 and 0x4 mark width, height and discriminator; with only width and height
        // present, seen is 3.
        var seen = 0
        var width = 0
        var height = 0
        var discriminator: String? = null
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    width = inp.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    height = inp.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    discriminator = inp.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // The argument order here is discriminator, seen, width, height, which differs from the
        // element order. The discriminator is null when it was absent from the input.
        DimensionData(
            discriminator,
            seen,
            width,
            height
        )
    }

    override fun serialize(encoder: Encoder, value: DimensionData) =
        run {
            val target = value
            val descriptor = this.descriptor
            val output = encoder.beginStructure(descriptor)
            val discriminator = target.discriminator
            output.encodeIntElement(descriptor, 0, target.width)
            output.encodeIntElement(descriptor, 1, target.height)
            // When encoding defaults is off and the value is "dimension", the element is omitted,
            // so the output holds only width and height.
            if (output.shouldEncodeElementDefault(descriptor, 2) ||
                discriminator != "dimension"
            ) {
                output.encodeStringElement(
                    descriptor,
                    2,
                    discriminator
                )
            }
            output.endStructure(descriptor)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionEventData.DimensionData",
                this,
                3
            )
        serialDesc.addElement("width", false)
        serialDesc.addElement("height", false)
        // Optional, so the decoder can accept a structure without it.
        serialDesc.addElement("discriminator", true)
        descriptor = serialDesc
    }
}

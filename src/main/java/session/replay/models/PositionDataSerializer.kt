// The descriptor and the built-in serializers are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

/**
 * Reads and writes PositionData as source (an int), positions (a list) and an optional
 * discriminator, indexed 0 to 2.
 */
object PositionDataSerializer : GeneratedSerializer<PositionData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.norlavo.models.SessionEventData.PositionData",
            this,
            3).apply {
        addElement("source", false)
        addElement("positions", false)
        addElement("discriminator", true)
    }

    /**
     * Element 1 uses PositionData.serializers[1], the same entry that deserialize and serialize
     * use, so the list is read and written alike.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val array = arrayOf<KSerializer<*>>(
            IntSerializer,
                PositionData.serializers[1],
            StringSerializer
        )
        return array
    }

    override fun deserialize(decoder: Decoder): PositionData {
        // source stays 0 and positions stays null when the input lacks them. bitMask records which
        // elements were seen: 1 for source, 2 for positions and 4 for the discriminator.
        var source = 0
        var flag = true
        var bitMask = 0
        var discriminator: String? = null

        var positions: Any? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        val array = PositionData.serializers
        while (flag) {
            // Elements are read in any order until the decoder signals the end with -1; any other
            // index outside 0 to 2 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    source = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    positions = compositeDecoder.decodeSerializableElement(descriptor, 1, array[1], positions)
                    bitMask = bitMask or 2
                }
                2 -> {
                    discriminator = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask and the raw discriminator, null if absent, go to the PositionData constructor
        // rather than being checked here. For example, input with source and positions only gives
        // bitMask 3 and a null discriminator.
        return PositionData(discriminator, bitMask, source, positions as List<PositionData.Positions>)
    }

    override fun serialize(encoder: Encoder, value: PositionData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val array = PositionData.serializers
        val source = value.source
        var s = "position"
        // Elements are written in index order: source, then positions, then the discriminator when
        // it is needed.
        compositeEncoder.encodeIntElement(
                descriptor,
                0,
                source
        )
        compositeEncoder.encodeSerializableElement(
                descriptor,
                1,
                array[1],
                value.positions
        )
        // A discriminator equal to "position" is skipped unless the encoder encodes defaults, so
        // usually only source and positions are written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.discriminator != s) {
            compositeEncoder.encodeStringElement(descriptor, 2, value.discriminator)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * PositionData has no type parameters, so there are none to serialize.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

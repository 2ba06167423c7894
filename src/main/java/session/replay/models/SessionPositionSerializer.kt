/*
 * Encodes and decodes SessionPosition as four elements: Double x and y, an Int id, and an Int time
 * offset whose serialized name is time_offset. deserialize gathers the elements in any order,
 * setting one bit for each. It then passes the bitmask, together with the values, into a
 * SessionPosition constructor instead of checking it itself. serialize always writes all four
 * elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SessionPositionSerializer : GeneratedSerializer<SessionPosition> {
    /**
     * The order matches descriptor indices 0 to 3: x and y are doubles, and id and time offset are
     * ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DoubleSerializer,
            DoubleSerializer,
            IntSerializer,
            IntSerializer
        )

    override fun deserialize(decoder: Decoder): SessionPosition = run {
        // Bits 0x1 to 0x8 mark x, y, id and time offset. All four present gives 15, and a missing
        // id gives 11.
        var seen = 0
        var x = 0.0
        var y = 0.0
        var id = 0
        var timeOffset = 0
        val descriptor = this.descriptor
        val inp = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    x = inp.decodeDoubleElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    y = inp.decodeDoubleElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    id = inp.decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }

                3 -> {
                    timeOffset = inp.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        inp.endStructure(descriptor)
        // The bitmask is the first argument, ahead of the four values in element order. Absent
        // elements arrive as 0.0 or 0.
        SessionPosition(
            seen,
            x,
            y,
            id,
            timeOffset
        )
    }

    /**
     * Every element is written, so decoding this output back always sets all four bits.
     */
    override fun serialize(encoder: Encoder, value: SessionPosition) = run {
        val target = value
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, target.x)
        output.encodeDoubleElement(descriptor, 1, target.y)
        output.encodeIntElement(descriptor, 2, target.id)
        output.encodeIntElement(descriptor, 3, target.timeOffset)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.mixpanel.android.norlavo.models.SessionPosition",
                this,
                4
            )
        serialDesc.addElement("x", false)
        serialDesc.addElement("y", false)
        serialDesc.addElement("id", false)
        // The serialized key differs from the property name timeOffset, and inputs must use this
        // spelling.
        serialDesc.addElement("time_offset", false)
        descriptor = serialDesc
    }
}

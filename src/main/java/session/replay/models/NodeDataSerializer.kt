// The descriptor, the built-in serializers and the missing-field helper are internal to the serialization library.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes NodeData as a structure of a required node and an optional discriminator,
 * indexed 0 and 1.
 */
object NodeDataSerializer : GeneratedSerializer<NodeData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.mixpanel.android.norlavo.models.SessionEventData.NodeData",
            this,
            2).apply {
        addElement("node", false)
        addElement("discriminator", true)
    }

    /**
     * Serializers in element index order: the node, then the discriminator string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NodeSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): NodeData {
        var flag = true
        // Bit 1 marks that the node was read, and bit 2 that the discriminator was read.
        var bitMask = 0
        var node: Any? = null
        var discriminator: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Elements may come in any order. The loop runs until the decoder returns -1 for the end
        // of the structure, and any index other than 0 or 1 throws UnknownFieldException.
        while (flag) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated node
                    // element is decoded with the earlier one.
                    node = compositeDecoder.decodeSerializableElement(descriptor, 0, NodeSerializer, node)
                    bitMask = bitMask or 1
                }
                1 -> {
                    discriminator = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "node" is required; a missing discriminator falls back to its default
        if (1 != (bitMask and 1)) {
            throwMissingFieldException(bitMask, 1, descriptor)
        }
        // Input with only a node leaves bitMask at 1, so the result gets "node". With both
        // elements bitMask is 3 and the string that was read is used.
        return NodeData(node as Node, if ((bitMask and 2) == 0) "node" else discriminator as String)
    }

    override fun serialize(encoder: Encoder, value: NodeData) {
        val node = value.node
        var s = "node"
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
                descriptor,
                0,
                NodeSerializer,
                node
        )
        // The discriminator is written only when the encoder asks for defaults or the value
        // differs from "node". A default NodeData therefore encodes just its node and decodes back
        // to the same value.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.discriminator != s) {
            composite.encodeStringElement(descriptor, 1, value.discriminator)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

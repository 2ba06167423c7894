package session.replay.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A batch of pointer positions of one source (the replay's "position" event). */
data class PositionData(val source: Int, val positions: List<Positions>, override val discriminator: String = "position") : EventData() {

    /** The decoding form: a missing discriminator (null) is the default. */
    constructor(discriminator: String?, seen: Int, source: Int, positions: List<Positions>) :
        this(source, positions, discriminator ?: "position")

    /** One position: x, y, the pointer id and its time offset in the batch. */
    data class Positions(val x: Double, val y: Double, val id: Int, val timeOffset: Int) {
        /** The decoding form (the presence mask is not kept). */
        constructor(seen: Int, x: Double, y: Double, id: Int, timeOffset: Int) : this(x, y, id, timeOffset)
    }

    companion object {
        /** The element serializers by index (source, positions, discriminator). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<KSerializer<Any>> = arrayOf(
            Int.serializer() as KSerializer<Any>,
            ListSerializer(SessionPositionSerializer) as KSerializer<Any>,
            String.serializer() as KSerializer<Any>,
        )
    }
}

/** One pointer position under the name its serializer uses. */
typealias SessionPosition = PositionData.Positions

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.Serializable

/**
 * The discriminator defaults to "dimension" and is serialized like any other field.
 */
@Serializable
data class DimensionData(val width: Int, val height: Int, override val discriminator: String = "dimension") : EventData() {
    /** The decoding form: a missing discriminator (null) is the default; the presence mask is not kept. */
    constructor(discriminator: String?, seen: Int, width: Int, height: Int) : this(width, height, discriminator ?: "dimension")

    companion object
}

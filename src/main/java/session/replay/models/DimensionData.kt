package session.replay.models

import kotlinx.serialization.Serializable

/**
 * The discriminator defaults to "dimension" and is serialized like any other field.
 */
@Serializable
data class DimensionData(val width: Int, val height: Int, override val discriminator: String = "dimension") : EventData() {
    companion object
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.Serializable

/**
 * The default discriminator "detailed" is left out on output when unchanged, and restored on input
 * when the key is absent.
 */
@Serializable(with = DetailedDataSerializer::class)
data class DetailedData(
    val source: Int,
    val type: Int,
    val id: Int,
    val x: Int,
    val y: Int,
    override val discriminator: String = "detailed"
) : EventData() {
    /**
     * A touch on the recorded screen (SwitchRunnable kind 24): a mouse-interaction event (source 2)
     * of type touch start (7) on the screen image, node 28 of the full snapshot.
     */
    constructor(x: Int, y: Int) : this(2, 7, 28, x, y)
}

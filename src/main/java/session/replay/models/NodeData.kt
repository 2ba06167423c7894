/*
 * Event data wrapping one node, tagged "node" unless another discriminator is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package session.replay.models

import kotlinx.serialization.Serializable

@Serializable
data class NodeData(val node: Node, override val discriminator: String = "node") : EventData() {
    companion object
}

// Stand-in for library-internal classes of Compose foundation's gesture nodes (long press,
// interaction, gesture target) that app.effects.ActionCoroutine names under made-up names.
package app.gestures

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node that calls back after the platform's long-press timeout. */
abstract class LongPressNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val onLongPress: (() -> Unit)?
}

/** A node that follows an interaction source and keeps its current interaction. */
class InteractionNode(val interactionSource: InteractionSource) {
    var current: Interaction? = null
}

/** A node whose gesture is reset when its coroutine ends. */
class GestureTargetNode {
    var active = false

    fun reset() {
        active = false
    }
}

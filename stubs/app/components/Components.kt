// Stand-in for library-internal classes of Compose material/foundation (a drawer's state and node,
// its animation step, an offset node, interaction collectors) that app.effects.ActionCoroutine
// names under made-up names; only the members it names.
package app.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.gestures.InteractionNode
import kotlinx.coroutines.flow.FlowCollector

/** The value a drawer settles at: 0 closed, 1 open. */
class DrawerTarget(var value: Int) {
    fun current(): Int = value
}

/** A drawer: its offset between the closed and open anchors and the lock its animations take. */
class Drawer(val closedOffset: Float, val openOffset: Float) {
    val offset = Animatable(closedOffset)
    val targetState = DrawerTarget(0)
    val mutationLock = MutatorMutex()

    fun setTarget(target: Int) {
        targetState.value = target
    }

    fun coerceOffset(value: Float): Float =
        value.coerceIn(minOf(closedOffset, openOffset), maxOf(closedOffset, openOffset))
}

/** The drawer's node: its drawer, whether it opens by itself and the spec of its animations. */
class DrawerNode(val drawer: Drawer, val autoOpen: Boolean, val animationSpec: AnimationSpec<Float>)

/** Animates the drawer's offset to [target] with [spec] (kind 1: to the anchor). */
class DrawerAnimation(
    private val drawer: Drawer,
    private val target: Float,
    private val spec: AnimationSpec<Float>,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        drawer.offset.animateTo(target, spec)
        return Unit
    }
}

/** A node whose offset animates back to 0. */
class OffsetNode(initial: Float = 0f) {
    val offset = Animatable(initial)
}

/** An action a coroutine runs later. */
fun interface PendingAction {
    suspend fun invoke()
}

/**
 * Collects a node's interactions (kind 4: press, drag and focus), keeping the current one of each
 * in its ref and handing the node the newest.
 */
class InteractionCollector(
    private val pressRef: kotlin.jvm.internal.x_2,
    private val dragRef: kotlin.jvm.internal.x_2,
    private val focusRef: kotlin.jvm.internal.x_2,
    private val node: InteractionNode,
    private val kind: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> pressRef.element = value
            is PressInteraction.Release, is PressInteraction.Cancel -> pressRef.element = null
            is DragInteraction.Start -> dragRef.element = value
            is DragInteraction.Stop, is DragInteraction.Cancel -> dragRef.element = null
            is FocusInteraction.Focus -> focusRef.element = value
            is FocusInteraction.Unfocus -> focusRef.element = null
        }
        node.current = (pressRef.element ?: dragRef.element ?: focusRef.element) as Interaction?
    }
}

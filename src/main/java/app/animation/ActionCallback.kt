/*
 * Finishes a drag or forwards an action to a host, depending on a case index fixed when the
 * callback is built. Cases 0 and 1 look for a held DragInteraction.Start. If one is held, they
 * launch a coroutine that emits Stop (case 0) or Cancel (case 1) for it. They then run the action
 * only when the dragging flag is set, and clear the flag. Case 2 hands the action, options, label
 * and handler to ActionHost.perform. Every field is stored as Any, and each public constructor
 * puts its arguments in the slots that invoke casts them back from.
 */
package app.animation

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import handler.ActionHandler
import host.ActionHost
import host.ActionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kinds 0 and 1 end or cancel a drag; kind 2 forwards the action to a host.
internal class ActionCallback private constructor(
    private val caseIndex: Int,
    private val target: Any,
    private val action: () -> Unit,
    private val scope: Any,
    private val stateRef: Any,
    private val enabledState: Any,
) : () -> Unit {

    /**
     * Always case 2. The label goes into the scope slot and the options into enabledState,
     * matching the casts in invoke.
     */
    constructor(
        host: ActionHost,
        action: () -> Unit,
        options: ActionOptions,
        label: String,
        handler: ActionHandler,
    ) : this(2, host, action, label, handler, options)

    /**
     * caseIndex must be 0 or 1, because any other value takes the host branch in invoke.
     */
    constructor(
        action: () -> Unit,
        interactionState: MutableState<DragInteraction.Start?>,
        scope: CoroutineScope,
        interactionSource: MutableInteractionSource,
        isDragging: MutableState<Boolean>,
        caseIndex: Int,
    ) : this(caseIndex, interactionState, action, scope, interactionSource, isDragging)

    override fun invoke() {
        when (caseIndex) {
            0, 1 -> {
                val isDragging = enabledState as MutableState<Boolean>
                (target as MutableState<DragInteraction.Start?>).value?.let { start ->
                    val source = stateRef as MutableInteractionSource
                    (scope as CoroutineScope).launch {
                        // The Stop or Cancel wraps the same Start instance, so the interaction
                        // source can pair it with the drag that began.
                        source.emit(if (caseIndex == 0) DragInteraction.Stop(start) else DragInteraction.Cancel(start))
                    }
                }
                // The flag is cleared after the check, so a repeated end or cancel call does not
                // run the action again.
                if (isDragging.value) action()
                isDragging.value = false
            }
            else -> {
                (target as ActionHost).perform(action, enabledState as ActionOptions, scope as String, stateRef as ActionHandler)
            }
        }
    }
}

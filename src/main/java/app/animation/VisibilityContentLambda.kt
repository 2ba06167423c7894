/*
 * A composable body whose branch is fixed by kind, with fields cast to different types per branch.
 * Kind 0 treats its argument as a Modifier. It remembers a tracker, a coroutine scope and drag
 * callbacks for one list item, works out whether dragging is enabled, and returns the result of
 * d_2.h on them. Other kinds treat the argument as an AnimatedVisibilityScope. They register a
 * disposable effect keyed on it, pass the state key and the scope's a value to contentScope.d.m,
 * run the composable content with a remembered scope object, and return Unit.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.fragment.app.q_2
import callbacks.DisposeCallback
import callbacks.DragDeltaCallback
import com.bumptech.glide.d_2
import handlers.DragStartCallback

// Kind 0: body of a composed drag-handle modifier. Other kinds: content of an animated-visibility child.
internal class VisibilityContentLambda(
    private val holder: Any,
    private val scope: Any,
    private val visibility: Any,
    private val content: Function<*>,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(p0: Any): Any = when (kind) {
        0 -> {
            val onDragStop = content as Function1<*, *>
            val onDragStart = visibility as Function1<*, *>
            val handle = holder as ItemHandleState
            val tracker = remember { o2.e_2() }
            val coroutineScope = rememberCoroutineScope()
            val list = handle.list
            val index = handle.index
            // Dragging counts as enabled when ItemStateCheck, built for this index and list with
            // mode 1, is true, or whenever the list's isActive is false.
            val dragEnabled = derivedStateOf(ItemStateCheck(index, list, 1)).value || !handle.list.isActive.value
            val interactionSource = scope as MutableInteractionSource
            // Remembered against what it captures, so it is rebuilt only when handle or
            // onDragStart changes.
            val startCallback = remember(handle, onDragStart) { DragStartCallback(9, handle, onDragStart) }
            val stopCallback = remember(tracker, handle, coroutineScope, onDragStop) {
                q_2(tracker, handle, coroutineScope, onDragStop, 1)
            }
            // Rebuilt only when tracker or handle changes.
            val dragCallback = remember(tracker, handle) { DragDeltaCallback(1, tracker, handle) }
            d_2.h(p0 as Modifier, list, dragEnabled, interactionSource, startCallback, stopCallback, dragCallback)
        }
        else -> {
            val visibilityScope = p0 as AnimatedVisibilityScope
            val contentScope = visibility as p.u_2
            val stateKey = scope
            // Keyed on holder, state key and content scope, so the disposal callback always
            // matches the current values.
            val disposeCallback = remember(holder, stateKey, contentScope) {
                DisposeCallback(2, holder, stateKey, contentScope)
            }
            // The effect restarts when a different visibility scope instance arrives.
            DisposableEffect(visibilityScope, disposeCallback as DisposableEffectScope.() -> DisposableEffectResult)
            contentScope.d.m(stateKey, (visibilityScope as AnimatedVisibilityScopeImpl).a)
            val contentScopeImpl = remember { p.m_2() }
            (content as ComposableLambda).invoke(contentScopeImpl, stateKey, currentComposer, 0)
            Unit
        }
    }
}

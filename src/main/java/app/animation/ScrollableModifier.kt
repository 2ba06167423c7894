/*
 * Builds, during composition, the pointer-input modifier for a draggable element. It remembers a
 * coroutine scope, a nullable DragInteraction.Start holder and a dragging flag. The same objects
 * are shared by a disposable effect keyed on key and by a SwipeSuspendLambda drag handler. The
 * handler is attached through pointerInput keyed on key and enabled.
 */
package app.animation

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

// Body of a composed modifier: tracks the drag interaction and installs the drag detector.
internal class ScrollableModifier(
    private val key: Any?,
    private val pagerState: MutableInteractionSource,
    private val onFling: () -> Unit,
    private val enabled: Boolean,
    private val onLayout: (Offset) -> Unit,
    private val inner: (PointerInputChange, Offset) -> Unit,
) {

    @Composable
    operator fun invoke(p0: Modifier): Modifier {
        val coroutineScope = rememberCoroutineScope()
        val holder = remember { mutableStateOf<DragInteraction.Start?>(null) }
        val enabledState = remember { mutableStateOf(false) }
        // Receives the same holder and flag objects the drag handler writes, so both work on
        // shared state.
        val callback = remember(coroutineScope, pagerState, onFling) {
            ReorderEffectLambda(onFling, enabledState, holder, coroutineScope, pagerState)
        }
        // The effect restarts whenever key changes; callback is cast to the effect-body type
        // DisposableEffect expects.
        DisposableEffect(key, callback as DisposableEffectScope.() -> DisposableEffectResult)
        val flag = enabled
        // The keys cover every input the handler captures, so changing any of them creates a new
        // handler.
        val handler = remember(flag, coroutineScope, pagerState, onLayout, onFling, inner) {
            SwipeSuspendLambda(flag, inner, onLayout, enabledState, coroutineScope, pagerState, holder, onFling)
        }
        // flag is a key, so toggling it restarts gesture detection, since a disabled handler
        // returns at once.
        return p0.pointerInput(key, flag) { handler.invoke(this) }
    }
}

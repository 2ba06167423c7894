/*
 * Installs long-press drag detection on a pointer input scope, but only when enabled. The start
 * callback comes from ReorderEffectLambda. End and cancel use ActionCallback in drag mode, case 0
 * and case 1. All three share the dragging flag, Start holder, scope and interaction source, and
 * inner is passed through as the per-move callback.
 */
package app.animation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

// Pointer input handler that detects drags when enabled.
internal class SwipeSuspendLambda(
    private val isEnabled: Boolean,
    private val inner: (PointerInputChange, Offset) -> Unit,
    private val onSwipe: (Offset) -> Unit,
    private val offset: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pagerState: MutableInteractionSource,
    private val flingState: MutableState<DragInteraction.Start?>,
    private val density: () -> Unit,
) {
    suspend fun invoke(event: PointerInputScope) {
        // When disabled, no detector is installed and the block simply completes.
        if (!isEnabled) return
        val onStart = ReorderEffectLambda(onSwipe, offset, scope, pagerState, flingState) as (Offset) -> Unit
        // density is the action ActionCallback runs on end or cancel, and only while the dragging
        // flag is set.
        val onEnd = ActionCallback(density, flingState, scope, pagerState, offset, 0)
        val onCancel = ActionCallback(density, flingState, scope, pagerState, offset, 1)
        event.detectDragGesturesAfterLongPress(onStart, onEnd, onCancel, inner)
    }
}

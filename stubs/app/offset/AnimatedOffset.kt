// Stand-in for a library-internal class of Compose (an animated offset of a draggable: its
// animation state and its settle step) that app.effects.ActionCoroutine kinds 1 and 7 name.
package app.offset

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo

class AnimatedOffset(initial: Float = 0f) {
    /** The offset's animation state (an AnimationState of a Float). */
    val state: Any = AnimationState(initial)

    /** Settles the offset back at rest (0). */
    suspend fun settle() {
        @Suppress("UNCHECKED_CAST")
        (state as AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>).animateTo(0f)
    }
}

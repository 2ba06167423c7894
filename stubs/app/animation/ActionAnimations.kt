// Compose animation under the made-up names app.effects.ActionCoroutine uses (kinds 1, 5, 25):
// AnimationState.animateTo and spring(); the seek of a
// seekable animation is a stand-in (Compose keeps it internal).
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo

/** AnimationState.animateTo: animates the state to [target] with [spec]; [block] sees each frame. */
suspend fun animateTo(
    state: AnimationState<Float, AnimationVector1D>,
    target: Float,
    spec: AnimationSpec<Float>,
    block: (AnimationScope<Float, AnimationVector1D>.() -> Unit)?,
) {
    state.animateTo(target, spec, false, block ?: {})
}

/** Compose's spring() for a Float. */
fun spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: Float? = null): SpringSpec<Float> =
    androidx.compose.animation.core.spring(dampingRatio, stiffness, visibilityThreshold)

/** A seekable animation: its value and the fraction it seeks to. */
class SeekAnimation(val value: Animatable<Float, AnimationVector1D>, var target: Float) {
    companion object {
        /** Animates the value to the target fraction. */
        @JvmStatic
        suspend fun seekToTarget(animation: SeekAnimation) {
            animation.value.animateTo(animation.target)
        }
    }
}

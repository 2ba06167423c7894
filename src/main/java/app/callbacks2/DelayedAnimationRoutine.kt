/*
 * Animates the given Animatable up to 1f over durationMs with an emphasized-decelerate tween, then
 * waits 50 ms and calls onFinished.
 */
package app.callbacks2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import animation.AnimationSpecs
import animation.EmphasizedDecelerateEasing
import kotlinx.coroutines.delay

class DelayedAnimationRoutine(
    val animatable: Animatable<Float, AnimationVector1D>,
    val durationMs: Int,
    val onFinished: () -> Unit
) {
    suspend fun run() {
        animatable.animateTo(
            1f,
            AnimationSpecs.tween(
                durationMillis = durationMs,
                easing = EmphasizedDecelerateEasing
            )
        )
        // The pause runs only after animateTo returns, so onFinished fires about 50 ms after the
        // value reaches 1f.
        delay(50L)
        onFinished()
    }
}

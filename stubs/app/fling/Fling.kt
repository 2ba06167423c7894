// Stand-ins: Compose's fling behaviour under made-up names: a fling decays the velocity with the
// decay spec and scrolls by each frame's change until the value comes to rest.
package app.fling

import app.animation.AnimationState
import app.animation.DecaySpec
import app.functions.FrameCallback
import app.interaction.ScrollTarget

class FlingResult(@JvmField val remainingVelocity: Float, @JvmField val consumed: Float)

interface FlingHandler {
    suspend fun animateFling(scope: ScrollTarget, f1: Float, f2: Float, onFrame: FrameCallback): FlingResult
}

object Decay {
    /** Scrolls from the state's value to where the decay spec lets a fling of [velocity] rest. */
    @JvmStatic
    suspend fun animate(scope: ScrollTarget, velocity: Float, initial: Float, state: AnimationState, spec: DecaySpec, onFrame: FrameCallback): FlingResult {
        val target = spec.getTargetValue(state.value, velocity)
        val delta = target - state.value
        val consumed = scope.scrollBy(delta)
        state.value += consumed
        state.velocity = 0f
        onFrame.onFrame(consumed)
        return FlingResult(if (consumed == delta) 0f else velocity, consumed)
    }
}

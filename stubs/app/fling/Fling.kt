// Stand-ins (made-up names): a fling behaviour, its result and the decay animation it runs (no
// physics here: the fling ends at once, consuming the velocity).
package app.fling

import app.functions.FrameCallback
import app.interaction.ScrollTarget

class FlingResult(@JvmField val remainingVelocity: Float)

interface FlingHandler {
    suspend fun animateFling(scope: ScrollTarget, f1: Float, f2: Float, onFrame: FrameCallback): FlingResult
}

object Decay {
    @JvmStatic
    suspend fun animate(scope: ScrollTarget, velocity: Float, initial: Float, state: Any?, spec: app.animation.DecaySpec, onFrame: FrameCallback): FlingResult =
        FlingResult(0f)
}

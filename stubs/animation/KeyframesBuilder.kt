// Stand-in for Compose's keyframes builder as the decompiled spinner keyframes (WorkSpecQueries
// kinds 17 and 18) call it: at(time, value) with a settable easing (Compose keeps that setter
// internal); only the members the hub names.
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

class KeyframesBuilder {
    class Keyframe(val timeMillis: Int, val value: Float) {
        var easing: Easing = LinearEasing
    }

    var durationMillis: Int = 300
    val keyframes = ArrayList<Keyframe>()

    fun at(timeMillis: Int, value: Float): Keyframe = Keyframe(timeMillis, value).also { keyframes.add(it) }
}

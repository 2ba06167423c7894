// Stand-ins for two library-internal names of WorkSpecQueries' animation kinds: the easing of the
// indeterminate circular progress keyframes (kinds 17/18: Material's CircularEasing curve) and the
// phase whose value 2 kind 11 tests; only the members the hub names.
package app.ui.actions

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

object Easings {
    @JvmField
    val curve: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
}

class Phase(@JvmField val value: Int)

// Stand-in: Compose foundation's snapping (SnapLayoutInfoProvider, SnapPosition, the velocity
// threshold) under the names of MixedHandler's snapping kinds.
package snapping

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface SnapOffsetProvider {
    fun computeScrollOffset(velocity: Float, decayOffset: Float): Float
    fun computeFlingSnapOffset(velocity: Float): Float
}

/** Where an item snaps to in the viewport (start by default). */
fun interface SnapPosition {
    fun position(viewportSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int): Float
}

object SnapDefaults {
    val VELOCITY_THRESHOLD: Dp = 400.dp
}

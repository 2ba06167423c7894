// Compose foundation's bring-into-view specs under the made-up names WorkSpecQueries kind 8 (the
// LocalBringIntoViewSpec default: TV devices pivot) calls them. Compose keeps both of its own
// instances internal: DefaultBehavior is the interface's default scrolling, TvBehavior a pivot
// spec that brings a focused item's leading edge to 30 % of the container (the end when the item
// would not fit behind that point).
package behavior

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

@OptIn(ExperimentalFoundationApi::class)
object DefaultBehavior {
    @JvmField
    val instance: Any = object : BringIntoViewSpec {}
}

@OptIn(ExperimentalFoundationApi::class)
object TvBehavior {
    @JvmField
    val instance: Any = object : BringIntoViewSpec {
        override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
            val pivot = 0.3f * containerSize
            val target = if (size <= containerSize && containerSize - pivot < size) containerSize - size else pivot
            return offset - target
        }
    }
}

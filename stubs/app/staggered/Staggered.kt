// Stand-in for library-internal classes of Compose foundation's lazy staggered grid (its state,
// scroll position with lanes, layout info and items) that app.effects.ActionCoroutine kind 8 names;
// only those members.
package app.staggered

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement
import app.effects.GridPrefetcher
import app.lanes.LaneFiller
import app.prefetch.NearestRangeTracker
import app.scroll.Axis
import app.scroll.ScrollTarget
import app.state.ObservableInt

/** A visible item: its index and its packed offset (x high, y low 32 bits). */
class StaggeredItem(val index: Int, val offset: Long)

class StaggeredLayoutInfo(val visibleItems: List<StaggeredItem>, val orientation: Axis, val baseOffsets: IntArray)

object StaggeredLayouts {
    @JvmField
    val empty = StaggeredLayoutInfo(emptyList(), Axis.Vertical, IntArray(0))
}

/** The first item index and offset of each lane, and what the first visible ones are. */
class StaggeredPosition(var indices: IntArray, var offsets: IntArray, val fillIndices: LaneFiller) {
    val indexState = ObservableInt(firstIndex(indices))
    val offsetState = ObservableInt(firstOffset(indices, offsets))
    val nearestRange = NearestRangeTracker()
    var lastKnownKey: Any? = null

    companion object {
        /** The smallest lane index (0 without lanes). */
        @JvmStatic
        fun firstIndex(indices: IntArray): Int = indices.minOrNull()?.coerceAtLeast(0) ?: 0

        /** The offset of the lane that holds the first index. */
        @JvmStatic
        fun firstOffset(indices: IntArray, offsets: IntArray): Int {
            val first = firstIndex(indices)
            val lane = indices.indexOf(first)
            return if (lane in offsets.indices) offsets[lane] else 0
        }
    }
}

class StaggeredScrollState(lanes: Int, fillIndices: LaneFiller) : ScrollTarget {
    val position = StaggeredPosition(IntArray(lanes), IntArray(lanes), fillIndices)
    val prefetcher = GridPrefetcher()
    val layoutInfoState: MutableState<StaggeredLayoutInfo> = mutableStateOf(StaggeredLayouts.empty)
    var remeasurement: Remeasurement? = null
}

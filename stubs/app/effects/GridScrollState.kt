// Stand-in for library-internal classes of Compose foundation's lazy grid (LazyGridState, its scroll
// position and prefetch state) that app.effects.ActionCoroutine kind 0 names; only those members.
package app.effects

import androidx.compose.ui.layout.Remeasurement
import app.scroll.ScrollTarget
import app.state.ObservableInt

/** The first visible item and its offset; a requested position is taken at the next measure. */
class GridScrollPosition {
    val indexState = ObservableInt(0)
    val offsetState = ObservableInt(0)
    var lastKnownKey: Any? = null

    fun requestPosition(index: Int, offset: Int) {
        indexState.set(index)
        offsetState.set(offset)
    }
}

/** The prefetch of the items next to the visible ones: a pending handle and the index it was for. */
class GridPrefetcher {
    var handle: Any? = null
    var requestedIndex = -1

    fun cancel() {
        handle = null
    }
}

class GridScrollState : ScrollTarget {
    val scrollPosition = GridScrollPosition()
    val prefetcher = GridPrefetcher()
    val itemAnimator: Any? = null
    var remeasurement: Remeasurement? = null
}

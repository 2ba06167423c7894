// Stand-in: a lazy list's state and layout info (Compose foundation's LazyListState) as
// MixedHandler's snapping kind reads them.
package lazylist

/** The item size the list measured. */
class ItemMetrics(@JvmField val itemSize: Int)

/** A visible item: its offset in pixels. */
interface ListItem {
    val offset: Int
}

interface ListLayout {
    val snapPosition: snapping.SnapPosition
    val items: List<ListItem>
    val beforePadding: Int
    val afterPadding: Int
    val itemSize: Int
}

interface ListState {
    fun spacing(): Int
    val layoutMetrics: observable.MutableValue
    val currentIndex: Int
    fun itemCount(): Int
    fun layoutInfo(): ListLayout
    fun canScrollForward(): Boolean
    fun canScrollBackward(): Boolean
}

/** Snapping's tuning (accepted, not read). */
class SnapTuning

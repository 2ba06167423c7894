// Stand-in: a pager's layout info (Compose foundation's PagerState / PagerLayoutInfo / PageInfo)
// as the kind-switch classes read it: orientation, visible pages, paddings, spacing, viewport.
package pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Density

/** A visible page: its index, offset and size in pixels. */
interface PageInfo {
    val index: Int
    val offset: Int
    val size: Int
}

interface PagerLayout {
    val orientation: Orientation
    val visiblePages: List<PageInfo>
    val beforePadding: Int
    val afterPadding: Int
    val spacing: Int
    fun viewportSize(): Long
}

/** The measured layout's density. */
class PagerLayoutInfo(@JvmField val density: PagerDensity)

/** A density that turns dp into pixels. */
class PagerDensity(private val density: Density) {
    fun toPx(dp: androidx.compose.ui.unit.Dp): Float = with(density) { dp.toPx() }
}

/** A pager: layoutInfo() its current layout, layoutInfoState the last measured one. */
interface PagerState {
    fun layoutInfo(): PagerLayout
    val layoutInfoState: observable.MutableValue
}

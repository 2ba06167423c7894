// Stand-in: the pager's viewport length along its orientation.
package pagerhelpers

import androidx.compose.foundation.gestures.Orientation

object PagerMath {
    @JvmStatic
    fun viewportSize(layout: pager.PagerLayout): Int {
        val packed = layout.viewportSize()
        return if (layout.orientation == Orientation.Vertical) (packed and 0xffffffffL).toInt() else (packed shr 32).toInt()
    }
}

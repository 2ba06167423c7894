// Stand-ins: a page with its orientation, and before/after paddings.
package pagerlayout

data class PageItem(val page: pager.PageInfo, val orientation: androidx.compose.foundation.gestures.Orientation)

data class PagePadding(val before: Int, val after: Int)

data class PaddingPair(val before: Int, val after: Int)

// pager: Compose foundation's pager layout info (PagerLayoutInfo, PageInfo) as AppStateHolder's
// pager kind reads it: orientation, packed viewport size, visible pages.
package pager

typealias PageInfo = androidx.compose.foundation.pager.PageInfo

interface PagerLayout {
    val orientation: androidx.compose.foundation.gestures.Orientation
    val visiblePages: List<PageInfo>
    fun viewportSize(): Long
}

// Stand-in: a measured pager page that may be skipped by the snapping.
package lazylayout

interface MeasuredPage : pager.PageInfo {
    fun isSkipped(): Boolean
}

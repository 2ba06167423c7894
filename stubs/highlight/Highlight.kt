// Stand-in: the chart's touch highlight (MPAndroidChart's Highlight and its finder).
package highlight

/** A highlighted entry: index, value, touch point, data set index and axis. */
data class SelectionHighlight(val x: Int, val y: Float, val xPx: Float, val yPx: Float, val dataSetIndex: Int, val axis: Any?)

interface Highlighter {
    fun findSegmentAt(x: Float, y: Float): SelectionHighlight?
}

/*
 * Displays bar data sets in an MPAndroidChart bar chart, keeping every added set in a local list
 * so sets can be hidden and shown again by label. addBarSet replaces the sets of a label and then
 * calls updateViewport. groupBars spaces several sets side by side within one x unit per index and
 * shifts the axis by half a unit. centerXAxis sets the bounds around the bar width. updateViewport
 * runs after these changes to fix the visible x window and scroll to the right end.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers.charts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import chart.ToggleableChart
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import de.pelnomex.tim.mfc.R
import chartsettings.ChartValueFormatter
import kotlin.math.max
import kotlin.math.min

class MfcBarChart(context: Context, attrs: AttributeSet?) : BarChart(context, attrs), ToggleableChart {

    /**
     * Setting this turns horizontal pinch scaling on or off, and makes updateViewport allow
     * zooming between zero and the whole x range.
     */
    var zoomableX: Boolean = false
        set(value) {
            field = value
            isScaleXEnabled = value
        }
    /**
     * Widest x span shown at once; wider data scrolls.
     */
    override var maxXRange: Float = 5f
    /**
     * Every set added through addBarSet, hidden ones included, so showDataSets can restore them
     * after hideDataSets removed them from the chart data.
     */
    private val barLabelSets = ArrayList<BarDataSet>()
    /**
     * True while the x bounds carry the half-unit shift added by groupBars, so that shift is
     * applied and undone only once.
     */
    private var axisShiftedForGroups = false

    init {
        xAxis.apply {
            textColor = resources.getColor(R.color.textColorPrimary, null)
            position = XAxis.XAxisPosition.BOTTOM
            isEnabled = true
            granularity = 1f
            setDrawGridLines(false)
            // Starts at zero so addBarSet can raise it with max as sets arrive.
            labelCount = 0
        }
        axisLeft.apply {
            textColor = resources.getColor(R.color.textColorPrimary, null)
            // Bars grow from zero on the left axis.
            axisMinimum = 0f
        }
        axisRight.isEnabled = false
        setNoDataText(context.getString(R.string.alteNo_plot_notEnoughData))
        setNoDataTextColor(resources.getColor(R.color.textColorPrimary, null))
        legend.textColor = resources.getColor(R.color.textColorPrimary, null)
        description.isEnabled = false
        setDoubleTapToZoomEnabled(false)

        setFitBars(true)

        isScaleXEnabled = false
        isScaleYEnabled = true
    }

    /**
     * Fixes the visible window. With an axis from 0 to 3 and maxXRange 5, xRange 3 is shown whole.
     * With an axis from 0 to 12, only 5 units are shown and the view moves to x 8 (12 - 5 + 1).
     */
    override fun updateViewport() {
        val xRange = xAxis.axisMaximum - xAxis.axisMinimum
        if (maxXRange > xRange && xRange > 0) this.setVisibleXRange(xRange, xRange)
        else this.setVisibleXRange(maxXRange, maxXRange)
        // Loosens the fixed window so the user can zoom anywhere between nothing and the full
        // range.
        if (zoomableX) {
            setVisibleXRangeMinimum(0f)
            setVisibleXRangeMaximum(xRange)
        }
        moveViewToX(xAxis.axisMaximum - maxXRange + 1)
        notifyDataSetChanged()
        invalidate()
    }

    /**
     * Adding a label that is already present replaces it, because matching sets are first removed
     * from both the chart and barLabelSets. Matching uses contains, so a label also drops sets
     * whose labels include it. md5Hash is used directly as the bar color int.
     */
    fun addBarSet(md5Hash: Int, label: String, sourceData: List<BarEntry>) {
        this.hideDataSets(label)
        barLabelSets.removeIf { it.label.contains(label) }
        // Empty input leaves the label removed and adds nothing.
        if (sourceData.isEmpty())  return
        if (data == null) data = BarData()
        BarDataSet(sourceData, label).run {
            valueTextSize = 14f
            valueTypeface = Typeface.DEFAULT_BOLD
            valueFormatter = ChartValueFormatter(12)
            color = md5Hash
            valueTextColor = resources.getColor(R.color.textColorPrimary, null)
            setDrawValues(true)
            (data as BarData).apply {
                addDataSet(this@run)
            }
            barLabelSets.add(this@run)
        }
        // Label count only grows, and one call adds at most 5: 3 entries give 3, then 8 entries
        // give 5.
        xAxis.labelCount = max(xAxis.labelCount, min(sourceData.size, 5))
        updateViewport()
    }

    fun groupBars(countOfBarColumns: Int) {
        // Bars and their gaps fill 0.78 of each unit-wide group. For 2 columns, barWidth is (0.78
        // - 0.04) / 2 = 0.37, and fromX, the space left around them, is 1 - 2 * 0.39 = 0.22.
        val barWidth = (0.78f - 0.02f * countOfBarColumns) / countOfBarColumns
        val fromX = 1f - (countOfBarColumns * (barWidth + 0.02f))
        (data as BarData?)?.apply {
            (data as BarData).barWidth = barWidth
            // Grouping needs at least two sets; otherwise the else branch returns to plain bars.
            if (dataSetCount >= 2) {
                if (barData == null) throw RuntimeException("You need to set data for the chart before grouping bars.")
                barData.run {
                    if (dataSets.size <= 1) throw RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.")
                    // There is one group per index of the longest set; shorter sets get no bar at
                    // indexes past their end.
                    val xAxisLabelCount = maxEntryCountSet.entryCount
                    var currentX = 0f
                    val groupSpaceHalf = fromX / 2
                    val barSpaceHalf: Float = this.barWidth / 2
                    val groupSpace = fromX + (this.barWidth + 0.02f) * dataSets.size
                    // place the bars of each group side by side, correcting float rounding after every group
                    for (i in 0 until xAxisLabelCount) {
                        // Traced for 2 sets of width 0.37: start at 0, add 0.11, bar centers at
                        // 0.305 and 0.695, end at 1.0, so group i spans i to i + 1.
                        val groupStart = currentX
                        currentX += groupSpaceHalf
                        for (set in dataSets) {
                            currentX = currentX + 0.01f + barSpaceHalf
                            if (i < set.entryCount) set.getEntryForIndex(i)?.x = currentX
                            currentX = currentX + barSpaceHalf + 0.01f
                        }
                        currentX += groupSpaceHalf
                        // groupSpace is the exact group width, 1.0 when the set count equals
                        // countOfBarColumns; diff is the drift from that width.
                        val diff = groupSpace - (currentX - groupStart)
                        if (diff > 0f || diff < 0f) currentX += diff
                    }
                    notifyDataChanged()
                    notifyDataSetChanged()
                }
                // Centered labels sit in the middle of each group rather than at its start.
                xAxis.setCenterAxisLabels(true)
                // Entering grouped mode shifts the bounds by half a unit once. The else branch is the
                // inverse, so switching between grouped and ungrouped restores them.
                if (!axisShiftedForGroups) {
                    xAxis.axisMinimum = xAxis.axisMinimum + 0.5f
                    xAxis.axisMaximum = xAxis.axisMaximum + 0.5f
                    axisShiftedForGroups = true
                }
            } else {
                xAxis.setCenterAxisLabels(false)
                if (axisShiftedForGroups) {
                    xAxis.axisMinimum = xAxis.axisMinimum - 0.5f
                    xAxis.axisMaximum = xAxis.axisMaximum - 0.5f
                    axisShiftedForGroups = false
                }
            }
        }
        updateViewport()
    }

    /**
     * Pads the bounds by half a bar width on each side: indexSpan 4 with barWidth 0.37 gives
     * -0.185 to 4.185. Resetting the flag means the next grouping shifts these new bounds again.
     */
    fun centerXAxis(indexSpan: Float) {
        if (data == null) return
        xAxis.axisMinimum = 0f - (data as BarData).barWidth / 2
        xAxis.axisMaximum = indexSpan + (data as BarData).barWidth / 2
        axisShiftedForGroups = false
    }

    /**
     * Removes matching sets from the drawn data only; they stay in barLabelSets for showDataSets.
     */
    override fun hideDataSets(label: String) {
        (data as BarData?)?.apply {
            if (dataSets != null) {
                // filter makes a separate list, so removing from dataSets inside forEach does not
                // disturb the iteration.
                dataSets.filter { it.label.contains(label) }
                    .forEach {
                        if (dataSets.remove(it)) notifyDataChanged()
                    }
                // With no sets left, the data is cleared so the chart shows its no-data text.
                if (dataSetCount == 0) data = null
            }
        }
    }

    /**
     * Re-adds stored sets whose labels contain the given label, skipping any already in the data
     * so no set is added twice.
     */
    override fun showDataSets(label: String) {
        val newSets = barLabelSets.filter { it.label.contains(label) }
        if (newSets.isNotEmpty()) {
            if (data == null) data = BarData()
            newSets.forEach { newDataSet ->
                if ((data as BarData).dataSets.none { it == newDataSet }) {
                    (data as BarData).addDataSet(newDataSet)
                }
            }
        }
    }

    fun showDataSet(label: String) = showDataSets(label)

    fun hideDataSet(label: String) = hideDataSets(label)

    /** Groups the visible bar sets side by side (one set: plain bars). */
    fun setVisibleDataSetCount(count: Int) = groupBars(count)

    companion object {
        /** The chart index that callers read before picking a chart. */
        const val DEFAULT_INDEX = 0
    }
}

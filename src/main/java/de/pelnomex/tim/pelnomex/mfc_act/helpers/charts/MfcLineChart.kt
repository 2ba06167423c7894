/*
 * Displays line data sets in an MPAndroidChart line chart, keeping each added set in a local list
 * so sets can be hidden and shown again by label. addLineSet replaces the set of a label, styles
 * it as solid or dashed and calls updateViewport. updateViewport takes the x bounds from the data,
 * fixes the visible window and scrolls to the right end. The x label cap comes from
 * setXAxisShowsDate, which init calls before any set can be added.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers.charts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import chartsettings.ChartValueFormatter as AxisNumberFormatter
import chart.ToggleableChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.pelnomex.tim.mfc.R
import chartsettings.ChartValueFormatter
import kotlin.math.max
import kotlin.math.min

class MfcLineChart(context: Context, attrs: AttributeSet?) : LineChart(context, attrs), ToggleableChart {

    var zoomableX = false
        set(value) {
            field = value
            isScaleXEnabled = value
        }
    /**
     * Widest x span shown at once; wider data scrolls.
     */
    override var maxXRange = 10f
    /**
     * Cap on x labels per added set: 4 normally and 3 when dates are shown. init assigns it, so
     * addLineSet can read it.
     */
    lateinit var xAxisMaxLabelCount: Number
    /**
     * Every set added through addLineSet, hidden or not, for showDataSets to restore.
     */
    private val lineLabelSets = ArrayList<LineDataSet>()

    init {
        this.setExtraBottomOffset(10f)
        this.setExtraRightOffset(20f)
        animateY(300)

        setNoDataText(context.getString(R.string.alteNo_plot_notEnoughData))
        setNoDataTextColor(resources.getColor(R.color.textColorPrimary, null))
        legend.textColor = resources.getColor(R.color.textColorPrimary, null)
        setDescription("")

        isScaleXEnabled = false
        isScaleYEnabled = true

        xAxis.styleAxis()
        axisLeft.styleAxis()
        xAxis.apply {
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            labelCount = 0
        }
        axisLeft.apply {
            granularity = 0.1f
            valueFormatter = AxisNumberFormatter(false, 0)
        }
        axisRight.isEnabled = false

        setXAxisShowsDate(false)
    }

    /**
     * Shared look for the x axis and the left axis.
     */
    fun AxisBase.styleAxis() {
        textColor = context.resources.getColor(R.color.textColorSecondary2, null)
        textSize = 12f
        axisLineWidth = 1f
        setDrawGridLines(false)
        isGranularityEnabled = true
    }

    /**
     * Wraps the text in a Description with the chart's text color and size.
     */
    fun setDescription(desc: String) {
        setDescription(
            Description().run {
                text = desc
                textColor = resources.getColor(R.color.textColorPrimary, null)
                textSize = 12f
                this
            }
        )
    }

    override fun updateViewport() {
        if (data != null) {
            // The bounds follow the data. Sets spanning x 0 to 20 give xRange 20, so 10 units are
            // shown and the view moves to x 11 (20 - 10 + 1).
            xAxis.axisMaximum = (data as LineData).xMax
            xAxis.axisMinimum = (data as LineData).xMin
        }
        val xRange = xAxis.axisMaximum - xAxis.axisMinimum
        if (maxXRange > xRange && xRange > 0) this.setVisibleXRange(xRange, xRange)
        else this.setVisibleXRange(maxXRange, maxXRange)
        // Lets the user zoom between nothing and the whole range when x zoom is on.
        if (zoomableX) {
            setVisibleXRangeMinimum(0f)
            setVisibleXRangeMaximum(xRange)
        }
        moveViewToX(xAxis.axisMaximum - maxXRange + 1)
        notifyDataSetChanged()
        invalidate()
    }

    /**
     * A label already present is replaced, because sets whose labels contain it are first dropped
     * from the chart and from lineLabelSets. Input with fewer than two distinct y values, such as
     * 5, 5, 5, leaves the label removed and adds nothing.
     */
    fun addLineSet(label: String, sourceData: List<Entry>, isDashed: Boolean) {
        this.hideDataSets(label)
        lineLabelSets.removeIf { it.label.contains(label) }
        // No enough data to calculate a line, exit function
        if (sourceData.map { it.y }.toSet().size < 2) return
        if (data == null) data = LineData()
        // Label count only grows, by at most xAxisMaxLabelCount per call: 2 entries give 2, and
        // later 9 entries give 4 when dates are off.
        xAxis.labelCount = max(xAxis.labelCount, min(sourceData.size, xAxisMaxLabelCount.toInt()))
        LineDataSet(sourceData, label).run {
            lineWidth = 3f
            valueTextSize = 14f
            valueTypeface = Typeface.DEFAULT_BOLD
            valueFormatter = ChartValueFormatter(16)

            // Solid lines get the accent color and ringed circles; dashed lines are green, 10 on
            // and 10 off, with no circles.
            if (!isDashed) {
                color = resources.getColor(R.color.colorAccent, null)
                valueTextColor = resources.getColor(R.color.textColorPrimary, null)
                setCircleColor(resources.getColor(R.color.colorPrimary, null))
                circleRadius = 6f
                setCircleColorHole(resources.getColor(R.color.colorAccent, null))
                circleHoleRadius = 3f
            } else {
                color = resources.getColor(R.color.green, null)
                valueTextColor = resources.getColor(R.color.textColorPrimary, null)
                setDrawCircles(false)
                enableDashedLine(10f, 10f, 0f)
            }

            (data as LineData).apply {
                addDataSet(this@run)
            }

            lineLabelSets.add(this@run)
        }

        updateViewport()
    }

    /**
     * A new cap applies to later addLineSet calls, and a labelCount already raised stays as it is.
     * The viewport is refreshed only when sets are present.
     */
    fun setXAxisShowsDate(dateOn: Boolean) {
        xAxisMaxLabelCount = if (dateOn) 3 else 4
        if (data?.dataSets?.isNotEmpty() == true) updateViewport()
    }

    /**
     * Removes matching sets from the drawn data but keeps them in lineLabelSets. filter copies
     * first so removal does not disturb iteration, and emptied data is cleared so the no-data text
     * shows.
     */
    override fun hideDataSets(label: String) {
        (data as LineData?)?.apply {
            if (dataSets != null) {
                dataSets.filter { it.label.contains(label) }
                    .forEach {
                        if (dataSets.remove(it)) notifyDataChanged()
                    }
                if (dataSetCount == 0) data = null
            }
        }
    }

    /**
     * Re-adds stored matching sets that are not already in the data, creating LineData when none
     * exists.
     */
    override fun showDataSets(label: String) {
        val newSets = lineLabelSets.filter { it.label.contains(label) }
        if (newSets.isNotEmpty()) {
            if (data == null) data = LineData()
            newSets.forEach { newDataSet ->
                if ((data as LineData).dataSets.none { it == newDataSet }) {
                    (data as LineData).addDataSet(newDataSet)
                }
            }
        }
    }

    companion object {
        /** The chart index that callers read before picking a chart. */
        const val DEFAULT_INDEX = 0
    }
}

package app.chartspinners

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import chart.ToggleableChart
import chartsettings.ChartAxisController
import chartsettings.ChartSetItem
import chartsettings.DisplayStringProvider
import chartsettings.ItemSelectedListener
import chartsettings.SelectionCallback
import chartsettings.XRangeItem
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart

/**
 * The two spinners above a chart (R.id.chartSetSpinner, R.id.chartRangeSpinner in [root]): the
 * first picks the data set ([firstEnumClass], a ChartSetItem enum), the second the visible x range
 * ([secondEnumClass], an XRangeItem enum). Picking a set shows it on the chart; the visible range
 * is the range's days divided by the set's zoom factor (SelectionCallback). Both start at their
 * first constant.
 */
open class PlaybackService(
    root: View,
    chart: ToggleableChart,
    @JvmField val firstEnumClass: Class<*>,
    @JvmField val secondEnumClass: Class<*>
) {
    @JvmField
    var firstEnum: Any? = defaultConstant(firstEnumClass)

    @JvmField
    var secondEnum: Any? = defaultConstant(secondEnumClass)

    @JvmField
    val chartAxisController: ChartAxis = ChartAxis(chart)

    /** The selected data set, and the set a screen starts with. */
    val selection: Any? get() = firstEnum
    val defaultMode: Enum<*>? get() = defaultConstant(firstEnumClass)

    init {
        val resources = root.resources
        bind(root.findViewById(R.id.chartSetSpinner), firstEnumClass, SelectionCallback(this, 0), resources)
        bind(root.findViewById(R.id.chartRangeSpinner), secondEnumClass, SelectionCallback(this, 1), resources)
        onEnumSelected(firstEnum as Enum<*>?)
    }

    private fun bind(spinner: Spinner?, enumClass: Class<*>, callback: SelectionCallback, resources: android.content.res.Resources) {
        if (spinner == null) return
        val labels = enumClass.enumConstants.orEmpty().map { (it as DisplayStringProvider).getDisplayString(resources) }
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, labels).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner.onItemSelectedListener = ItemSelectedListener(callback) as AdapterView.OnItemSelectedListener
    }

    /** Shows the picked data set and applies the selected range to it. */
    fun onEnumSelected(set: Enum<*>?) {
        val item = set as ChartSetItem? ?: return
        item.onSelected(chartAxisController)
        val range = secondEnum as XRangeItem?
        if (range != null) {
            chartAxisController.setMaxXRange(range.xRange / item.zoomFactor)
        }
        chartAxisController.refresh()
    }

    /** The same under the names the stats screens use after their data changed. */
    fun applySelection(set: Enum<*>?) {
        firstEnum = set ?: firstEnum
        onEnumSelected(firstEnum as Enum<*>?)
    }

    fun selectMode(set: Enum<*>?) = applySelection(set)

    /** The selected range (the second spinner's constant). */
    val selectedXRange: Any? get() = secondEnum

    /** Applies [range] (an XRangeItem constant) to the shown data set, as after the data changed. */
    fun tryToSetChart(range: Any?) {
        secondEnum = range ?: secondEnum
        onEnumSelected(firstEnum as Enum<*>?)
    }

    /** The chart as the spinners drive it: its visible x range, description and data sets. */
    class ChartAxis(@JvmField val chart: ToggleableChart) : ChartAxisController {
        /** Shows [selected]'s data set and hides the other sets of its kind (the charts' set pickers). */
        fun showOnly(selected: chartsettings.ChartSetItem, all: List<chartsettings.ChartSetItem>) {
            val resources = (chart as View).resources
            all.filter { it != selected }.forEach { chart.hideDataSets(it.getSetName(resources)) }
            chart.showDataSets(selected.getSetName(resources))
        }

        override fun setDescription2(text: String) {
            (chart as? MfcLineChart)?.setDescription(text)
        }

        override fun setLabel(str: String) = setDescription2(str)

        override fun refresh() {
            chart.updateViewport()
            (chart as? View)?.invalidate()
        }

        override fun setMaxXRange(range: Float) {
            chart.maxXRange = range
        }
    }

    companion object {
        /** The first constant of an enum class; null for any other class. */
        @JvmStatic
        fun defaultConstant(enumClass: Class<*>): Enum<*>? = enumClass.enumConstants?.firstOrNull() as Enum<*>?
    }
}

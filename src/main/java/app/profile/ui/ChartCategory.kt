package app.profile.ui

import android.content.res.Resources
import app.chartspinners.PlaybackService
import chartsettings.ChartAxisController
import chartsettings.ChartSetItem
import de.pelnomex.tim.mfc.R

/**
 * The body stat chart's data sets, named as BodyStatDetailFragment adds them: the daily averages
 * (x in days) and the weekly averages (x in weeks, so a range of days is divided by 7). Picking
 * one hides the other.
 */
enum class ChartCategory(private val nameResId: Int, private val zoom: Int) : ChartSetItem {
    DAILY(R.string.chart_dailyValues, 1),
    WEEKLY(R.string.chart_weeklyValues, 7);

    override fun getSetName(resources: Resources): String = resources.getString(nameResId)

    override fun getDisplayString(resources: Resources): String = getSetName(resources)

    override fun getZoomFactor(): Int = zoom

    override fun onSelected(chartAxisController: ChartAxisController) =
        (chartAxisController as PlaybackService.ChartAxis).showOnly(this, entries)
}

/** The body stat chart's X ranges: the profile chart's. */
typealias ChartRange = profile2.ChartRange

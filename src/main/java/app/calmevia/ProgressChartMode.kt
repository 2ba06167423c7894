package app.calmevia

import android.content.res.Resources
import app.chartspinners.PlaybackService
import chartsettings.ChartAxisController
import chartsettings.ChartSetItem
import de.pelnomex.tim.mfc.R

/**
 * The exercise progress chart's data sets: the estimated max per day (x in days) and per week (x in
 * weeks, so a range of days is divided by 7). Picking one hides the other.
 */
enum class ProgressChartMode(private val nameResId: Int, private val zoom: Int) : ChartSetItem {
    PER_DAY(R.string.strength_gain_perDay, 1),
    PER_WEEK(R.string.strength_gain_perWeek, 7);

    override fun getSetName(resources: Resources): String = resources.getString(nameResId)

    override fun getDisplayString(resources: Resources): String = getSetName(resources)

    override fun getZoomFactor(): Int = zoom

    override fun onSelected(chartAxisController: ChartAxisController) =
        (chartAxisController as PlaybackService.ChartAxis).showOnly(this, entries)
}

/** The progress chart's visible ranges (one week to all time). */
typealias ProgressChartRange = TimeRange

package profile2

import android.content.res.Resources
import chartsettings.ChartAxisController
import chartsettings.ChartSetItem
import app.chartspinners.PlaybackService
import de.pelnomex.tim.mfc.R

/**
 * The profile weight chart's data sets: the daily averages (x in days) and the weekly averages (x
 * in weeks, so a range of days is divided by 7). Picking one hides the other; each set's goal line
 * goes with it (its label contains the set's name).
 */
enum class ChartSeries(private val nameResId: Int, private val zoom: Int) : ChartSetItem {
    PER_DAY(R.string.bd_bw_perDay, 1),
    PER_WEEK(R.string.bd_bw_perWeek, 7);

    override fun getSetName(resources: Resources): String = resources.getString(nameResId)

    override fun getDisplayString(resources: Resources): String = getSetName(resources)

    override fun getZoomFactor(): Int = zoom

    override fun onSelected(chartAxisController: ChartAxisController) =
        (chartAxisController as PlaybackService.ChartAxis).showOnly(this, entries)
}

/*
 * Lists the x-axis windows offered by the chart settings. Each constant pairs a label resource
 * with a span in chart x units, and ALL_TIME uses an infinite span. getDisplayString passes the
 * count both as plural quantity and as format argument, so MONTH_3 renders the xMonths plural for
 * 3.
 */
package app.muscle.volume

import android.content.res.Resources
import chartsettings.XRangeItem
import de.pelnomex.tim.mfc.R

enum class TimeRange(private val stringResId: Int, private val xRange: Float) : XRangeItem {

    WEEK_1(R.plurals.xWeeks, 7f),
    MONTH_1(R.plurals.xMonths, 30f),
    MONTH_3(R.plurals.xMonths, 90f),
    MONTH_6(R.plurals.xMonths, 180f),
    YEAR_1(R.plurals.xYears, 365f),
    ALL_TIME(R.string.allTime, Float.POSITIVE_INFINITY);

    // XRangeItem is a Java interface: its getter is overridden as a function.
    override fun getXRange(): Float = xRange

    override fun getDisplayString(res: Resources): String = when (this) {
        WEEK_1 -> res.getQuantityString(stringResId, 1, 1)
        MONTH_1 -> res.getQuantityString(stringResId, 1, 1)
        MONTH_3 -> res.getQuantityString(stringResId, 3, 3)
        MONTH_6 -> res.getQuantityString(stringResId, 6, 6)
        YEAR_1 -> res.getQuantityString(stringResId, 1, 1)
        ALL_TIME -> res.getString(stringResId)
    }

    companion object

}

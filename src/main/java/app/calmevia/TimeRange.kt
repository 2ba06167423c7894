/*
 * Lists the chart's selectable time spans, each with a label resource and an x-axis range from 7
 * for one week up to 365 for one year.
 */
package app.calmevia

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import de.pelnomex.tim.mfc.R
import chartsettings.XRangeItem

enum class TimeRange(@field:PluralsRes @StringRes private val stringResId: Int, private val xRange: Float) : XRangeItem {

    WEEK_1(R.plurals.xWeeks, 7f),
    MONTH_1(R.plurals.xMonths, 30f),
    MONTH_3(R.plurals.xMonths, 90f),
    MONTH_6(R.plurals.xMonths, 180f),
    YEAR_1(R.plurals.xYears, 365f),
    /**
     * An infinite range puts no upper limit on the span shown.
     */
    ALL_TIME(R.string.allTime, Float.POSITIVE_INFINITY);

    // XRangeItem is a Java interface: its getter is overridden as a function.
    override fun getXRange(): Float = xRange

    /**
     * The count goes in twice: once to pick the plural form and once as the format argument.
     * ALL_TIME holds a plain string id, so it alone uses getString.
     */
    override fun getDisplayString(res: Resources): String {
        return when (this) {
            WEEK_1 -> res.getQuantityString(stringResId, 1, 1)
            MONTH_1 -> res.getQuantityString(stringResId, 1, 1)
            MONTH_3 -> res.getQuantityString(stringResId, 3, 3)
            MONTH_6 -> res.getQuantityString(stringResId, 6, 6)
            YEAR_1 -> res.getQuantityString(stringResId, 1, 1)
            ALL_TIME -> res.getString(stringResId)
        }
    }

    companion object
}

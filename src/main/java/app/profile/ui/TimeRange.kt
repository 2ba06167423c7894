/*
 * Defines the selectable chart time spans. Each entry pairs a day count, used as the x-axis range,
 * with a string resource for its label.
 */
package app.profile.ui

import android.content.res.Resources
import chartsettings.XRangeItem
import de.pelnomex.tim.mfc.R

/**
 * range is measured in days; every month counts as 30 days, so MONTH_6 is 180.
 */
enum class TimeRange(private val stringResId: Int, private val range: Float) :
    XRangeItem {
    WEEK_1(R.plurals.xWeeks, 7f),
    MONTH_1(R.plurals.xMonths, 30f),
    MONTH_3(R.plurals.xMonths, 90f),
    MONTH_6(R.plurals.xMonths, 180f),
    YEAR_1(R.plurals.xYears, 365f),
    /**
     * An infinite range stands for an unbounded span.
     */
    ALL_TIME(R.string.allTime, Float.POSITIVE_INFINITY);

    override fun getXRange(): Float = range

    /**
     * The quantity picks the plural form and the same number fills the placeholder. For example,
     * MONTH_3 passes 3 twice to produce the "3 months" wording. ALL_TIME uses a plain string, so
     * it calls getString instead.
     */
    override fun getDisplayString(resources: Resources): String {
        return when (this) {
            WEEK_1 -> resources.getQuantityString(stringResId, 1, 1)
            MONTH_1 -> resources.getQuantityString(stringResId, 1, 1)
            MONTH_3 -> resources.getQuantityString(stringResId, 3, 3)
            MONTH_6 -> resources.getQuantityString(stringResId, 6, 6)
            YEAR_1 -> resources.getQuantityString(stringResId, 1, 1)
            ALL_TIME -> resources.getString(stringResId)
        }
    }

    companion object
}

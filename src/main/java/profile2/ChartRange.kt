/*
 * Defines the x-axis spans a chart can offer. Each span pairs a length in days with a plural or
 * plain string resource, and ALL_TIME uses positive infinity as its span.
 */
package profile2

import android.content.res.Resources
import chartsettings.XRangeItem
import de.pelnomex.tim.mfc.R

enum class ChartRange(private val stringResId: Int, private val range: Float) : XRangeItem {
    WEEK_1(R.plurals.xWeeks, 7f),
    MONTH_1(R.plurals.xMonths, 30f),
    MONTH_3(R.plurals.xMonths, 90f),
    MONTH_6(R.plurals.xMonths, 180f),
    YEAR_1(R.plurals.xYears, 365f),
    ALL_TIME(R.string.allTime, Float.POSITIVE_INFINITY);

    override fun getXRange(): Float = range

    /**
     * Passes the same number as both the plural quantity and the format argument, so MONTH_3 picks
     * the plural form for 3 and fills in 3. ALL_TIME must use getString because its resource is
     * not a plural.
     */
    override fun getDisplayString(res: Resources): String {
        return when(this) {
            MONTH_1 -> res.getQuantityString(stringResId, 1, 1)

            MONTH_3 -> res.getQuantityString(stringResId, 3, 3)

            MONTH_6 -> res.getQuantityString(stringResId, 6, 6)

            YEAR_1 -> res.getQuantityString(stringResId, 1, 1)

            ALL_TIME -> res.getString(stringResId)

            WEEK_1 -> res.getQuantityString(stringResId, 1, 1)
        }
    }

    companion object
}

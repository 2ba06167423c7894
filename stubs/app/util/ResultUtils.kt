// app.util.ResultUtils: joins a list's entries for an analytics parameter ("a,b,c"; null gives "").
package app.util

object ResultUtils {
    @JvmStatic
    fun listToString(list: List<*>?): String = list?.joinToString(",") ?: ""

    /** A range bound for a message: at most one decimal ("40", "88.2"). */
    @JvmStatic
    fun formatNumber(value: Double): String = formatDecimal(value)
}

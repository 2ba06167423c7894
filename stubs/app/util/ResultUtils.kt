// app.util.ResultUtils: joins a list's entries for an analytics parameter ("a,b,c"; null gives "").
package app.util

object ResultUtils {
    @JvmStatic
    fun listToString(list: List<*>?): String = list?.joinToString(",") ?: ""
}

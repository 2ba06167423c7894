// Stand-in: HTTP headers (OkHttp's Headers, whose constructor is private) under the made-up name
// that app.AppUtils.headersOf builds: alternating names and values.
package app.network

class v_2(private val namesAndValues: Array<String?>) {
    val size: Int get() = namesAndValues.size / 2

    fun name(index: Int): String = namesAndValues[index * 2]!!

    fun value(index: Int): String = namesAndValues[index * 2 + 1]!!

    /** The last value of name (case-insensitive), or null. */
    operator fun get(name: String): String? {
        for (i in size - 1 downTo 0) {
            if (name(i).equals(name, ignoreCase = true)) return value(i)
        }
        return null
    }
}

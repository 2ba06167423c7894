// Stand-ins for Jetpack DataStore's preferences (not served) under the made-up names ActionHandler
// kind 5 uses: h5.d_2 a preference key, h5.b_2 the mutable preferences (a() the map of all, d(key,
// value) set, c(key) remove).
package h5

data class d_2<T>(val name: String) {
    /** The key's name under the decompiled field name. */
    val a: String get() = name
}

class b_2 {
    private val values = LinkedHashMap<d_2<*>, Any?>()

    fun a(): Map<d_2<*>, Any?> = LinkedHashMap(values)

    fun <T> d(key: d_2<T>, value: T) {
        values[key] = value
    }

    fun c(key: d_2<*>): Any? = values.remove(key)
}

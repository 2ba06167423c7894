// Stand-in: small collections of the AndroidX collection library (SparseArray-like indexed array,
// small map, entry list) under the made-up names of onboarding2.TaskHolder's holders.
package collection

/** An int-keyed array of values. */
class IndexedArray(initialCapacity: Int) {
    private val values = android.util.SparseArray<Any?>(maxOf(initialCapacity, 1))
    fun get(key: Int): Any? = values.get(key)
    fun put(key: Int, value: Any?) = values.put(key, value)
}

/** A small map (ArrayMap / SimpleArrayMap). */
class SmallMap(initialCapacity: Int) : LinkedHashMap<Any?, Any?>(maxOf(initialCapacity, 1))

/** A list of entries, optionally started from [source]. */
class EntryList(source: Collection<*>?) : ArrayList<Any?>(source ?: emptyList<Any?>())

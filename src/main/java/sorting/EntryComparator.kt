package sorting

/**
 * An order of map entries, picked by kind: 9 puts the largest value first (an exercise's muscles by
 * their share of the load). Any other kind keeps the order.
 */
class EntryComparator<K, V : Comparable<V>>(private val kind: Int) : Comparator<Map.Entry<K, V>> {
    override fun compare(a: Map.Entry<K, V>, b: Map.Entry<K, V>): Int = when (kind) {
        9 -> b.value.compareTo(a.value)
        else -> 0
    }
}

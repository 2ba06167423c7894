// n: androidx.collection under made-up names (see the shared names notes).
package n

typealias s_2<K, V> = androidx.collection.ArrayMap<K, V>
typealias i0_2 = androidx.collection.MutableScatterSet<Any?>

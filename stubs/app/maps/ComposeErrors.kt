// Stand-in holder (names.md R2): the stdlib's one-entry map under the made-up name SwitchRunnable
// kind 25 uses (a frame's new src attribute).
package app.maps

object ComposeErrors {
    @JvmStatic
    fun <K, V> singleEntry(key: K, value: V): Map<K, V> = java.util.Collections.singletonMap(key, value)
}

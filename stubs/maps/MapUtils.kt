// maps.MapUtils: two puts into a map as the decompiled code spells them (putTwoValues(v1, map,
// k1, v2, k2) puts k1 -> v1 and k2 -> v2).
package maps

object MapUtils {
    @JvmStatic
    fun putTwoValues(first: Any?, map: MutableMap<String, Any?>, firstKey: String, second: Any?, secondKey: String) {
        map[firstKey] = first
        map[secondKey] = second
    }
}

/*
 * Wraps a non-null key and returns it from getKey as a CacheKey.
 */
package app.paging

public class KeyedValue(private val key: Any) : CacheKey() {
    override fun getKey(): Any? = key
}

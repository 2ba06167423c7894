// Stand-in: a simple pool of reusable objects (androidx.core.util.Pools.SimplePool) under a made-up name.
package pool

class ObjectPool(private val maxSize: Int) {
    private val items = ArrayDeque<Any>()
    fun acquire(): Any? = items.removeFirstOrNull()
    fun release(item: Any): Boolean = if (items.size < maxSize && item !in items) { items.addLast(item); true } else false
}

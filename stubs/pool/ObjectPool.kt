// Stand-in: a simple pool of reusable objects (androidx.core.util.Pools.SimplePool) under a made-up name.
package pool

class ObjectPool(private val maxSize: Int) {
    private val items = ArrayDeque<Any>()
}

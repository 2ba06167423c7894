// Stand-in (made-up name): a pooled entry (data and tag, cleared before pooling).
package pool

class PoolEntry {
    @JvmField var data: Any? = null
    @JvmField var tag: Any? = null
}

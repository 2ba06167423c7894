// Stand-ins for library-internal collection classes of the Compose runtime (made-up names): a list
// of callbacks, and a Set view over a ScatterSet; only what LambdaDispatcher2 (kinds 5-7) names.
package app.state

import androidx.collection.ScatterSet

class CallbackList {
    private val items = ArrayList<Any?>()
    fun add(callback: Any?) { items.add(callback) }
}

class WrappedScatterSet(@JvmField val set: ScatterSet<Any?>) : AbstractSet<Any?>() {
    override val size: Int get() = set.size
    override fun contains(element: Any?): Boolean = set.contains(element)
    override fun iterator(): Iterator<Any?> = set.asSet().iterator()
}

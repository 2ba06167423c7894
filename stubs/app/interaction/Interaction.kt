// Stand-ins (made-up names): a waiting scroll request and the scroll target of a fling.
package app.interaction

class PendingRequest(@JvmField val continuation: app.coroutines.CancellableTask)

interface ScrollTarget {
    fun scrollBy(pixels: Float): Float
}

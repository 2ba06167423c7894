// Stand-ins (made-up names): a scroll receiver (Compose's ScrollScope) and a caller suspended until
// a request can go on.
package app.interaction

import kotlinx.coroutines.CancellableContinuation

fun interface ScrollTarget {
    /** Scrolls by [delta] and answers how much was consumed. */
    fun scrollBy(delta: Float): Float
}

class PendingRequest(@JvmField val continuation: CancellableContinuation<Unit>)

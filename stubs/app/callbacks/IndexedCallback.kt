// A callback under a made-up name whose kind picks the body; only LambdaDispatcher2's kind 18
// (a snapshot observer's change notifications, run by its executor) is here.
package app.callbacks

import app.snapshot.ChangeObserver

class IndexedCallback(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> (target as ChangeObserver).sendNotifications()
            else -> throw IllegalArgumentException("no callback kind $kind")
        }
    }
}

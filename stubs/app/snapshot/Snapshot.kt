// Stand-ins for library-internal classes of the Compose runtime (a snapshot state observer and a
// state object that knows which readers read it, made-up names); only what LambdaDispatcher2
// (kinds 6, 7, 22) names.
package app.snapshot

import java.util.concurrent.atomic.AtomicReference

interface TrackedStateObject {
    /** Whether a reader of the given kind read this state. */
    fun isReadIn(reader: Int): Boolean
}

interface ChangeObserver {
    /** null, one change set, or a list of change sets not yet handled. */
    val pendingChanges: AtomicReference<Any?>
    /** Handles the pending change sets; true when observers must be notified. */
    fun drainChanges(): Boolean
    fun sendNotifications()
    val onChangedExecutor: (() -> Unit) -> Unit
}

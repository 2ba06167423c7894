// Stand-in for a library-internal class of Coil (the per-view request manager, internal to Coil);
// only the members the hub names (app.ops.MultiTaskSuspendLambda route 5, disposing the view's
// current request: its job is cancelled and its observers leave the lifecycle).
package app.ops

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Job

class ViewListOwner {
    /** A running request of the view: its lifecycle, its job, and the target that observes it. */
    class Request(
        @JvmField val lifecycle: Lifecycle,
        @JvmField val job: Job,
        @JvmField val target: LifecycleObserver?,
    ) : LifecycleObserver

    @JvmField var currentRequest: Request? = null
}

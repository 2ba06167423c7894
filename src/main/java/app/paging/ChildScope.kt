package app.paging

import flowcache.CachedEventFlow
import kotlinx.coroutines.CoroutineScope

class ChildScope(
    scope: CoroutineScope?,
    val parent: PageSource,
) {
    /**
     * Caches the parent's events. Case 0 of DispatchingSuspendLambda cancels this cache's job when
     * handing over to the next scope.
     */
    val cache = CachedEventFlow(parent.events, scope)

    /** The cached events downstream (TransformCollector reads flowHolder.flow). */
    val flowHolder: CachedEventFlow get() = cache
}

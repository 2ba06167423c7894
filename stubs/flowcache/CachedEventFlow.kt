// Stand-in: Paging's cached page-event flow (made-up name): collects the upstream events in the
// scope (job).
package flowcache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CachedEventFlow(upstream: Flow<*>, scope: CoroutineScope?) {
    private val events = MutableSharedFlow<Any?>(replay = Int.MAX_VALUE)

    val job: Job = (scope ?: CoroutineScope(Dispatchers.Default)).launch {
        upstream.collect { events.emit(it) }
    }
}

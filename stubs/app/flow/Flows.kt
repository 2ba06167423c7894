// Stand-ins (made-up names): flows a coroutine collects to the end (app.effects.ActionCoroutine
// kinds 17 and 23): the distinct changes of a state flow (kind 0), and flows combined one after
// another.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class StateChanges(private val states: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = states.distinctUntilChanged().collect(collector)
}

class CombinedFlow(private val flows: List<Flow<Any?>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (flow in flows) flow.collect(collector)
    }
}

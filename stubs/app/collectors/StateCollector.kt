// Stand-in (made-up name): a flow collector that hands each value to its owner (kind 2: the auth
// screens' view model keeps the latest value).
package app.collectors

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(@JvmField val kind: Int, @JvmField val owner: Any?) : FlowCollector<Any?> {
    @JvmField
    var latest: Any? = null

    override suspend fun emit(value: Any?) {
        latest = value
    }
}

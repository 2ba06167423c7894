// Stand-ins for library-internal classes of kotlinx.coroutines' flows (transformLatest, made-up
// names); only what ChangeTrackingCollector (kind 3) names: k holds the transform, i_2 is the
// block that runs it for one value, l_2 the cancellation of the previous block.
package oq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class k(@JvmField val transform: suspend (FlowCollector<Any?>, Any?) -> Unit)

/** The child block for one value: runs the transform into the collector. */
fun i_2(flow: k, collector: FlowCollector<Any?>, value: Any?, completion: Any?): suspend (CoroutineScope) -> Any? =
    { flow.transform(collector, value) }

class l_2 : CancellationException("Child of the scoped flow was cancelled")

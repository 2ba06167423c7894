/*
 * Collects upstream through one of two paths chosen by kind. Kind 0 wraps the downstream collector
 * in a ChainedCollector carrying count. Any other kind collects upstream through c0_2 with a fresh
 * x_2 counter.
 */
package app.paging

import kotlin.jvm.internal.x_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nq.c0_2

class ChainedFlow(
    val upstream: Flow<Any?>,
    val count: Int,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 requires upstream to be a ChainedFlow; any other Flow throws
            // ClassCastException when collected.
            0 -> (upstream as ChainedFlow).collect(
                ChainedCollector(
                    collector,
                    count,
                    0,
                )
            )
            else -> {
                // Counter shared with the collector across emissions.
                val counter = x_2()
                upstream.collect(c0_2(counter, count, collector))
            }
        }
    }
}

/*
 * Runs one of three suspend bodies chosen by selector, casting the untyped constructor fields to
 * the types each body needs. Selector 0 scrolls a list to a year-and-month item. Selector 1
 * collects one flow and shares a countdown with sibling collectors. Any other value collects
 * snapshot changes of an animatable state through a transformed flow, together with index,
 * strategy and button.
 */
package app.ui3

import java.util.concurrent.atomic.AtomicInteger

class CollectingSuspendLambda(val source: Any?, val index: Int, val holder: Any?, val sink: Any?, val selector: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        when (this.selector) {
            0 -> {
                val listState = this.source as LazyListState
                val ctx = this.holder as AnimatableValue<Int, *>
                // With startValue 2020, index 2023 and month number 4, the target item is 3 * 12 +
                // 4 - 1 = 39.
                val month = this.sink as MonthValue
                // Twelve items per year counted from the start value; months are 1-based
                LazyListState.scrollTo(listState, (index - ctx.startValue) * 12 + month.number - 1)
            }
            1 -> {
                val flows = this.source as Array<DataFlow>
                val counter = this.holder as AtomicInteger
                val collector = this.sink as FlowCollector<Any>
                try {
                    // Each running body collects only flows[index]. The counter must start at the
                    // number of such bodies so that only the last decrement reaches zero.
                    flows[index].collect(CollectingCollector(collector, index, 1))
                } finally {
                    // The last flow to finish closes the collector
                    if (counter.decrementAndGet() == 0) {
                        collector.close(null)
                    }
                }
            }
            else -> {
                val state = this.source as AnimatableState
                val strategy = this.holder as ListScrollState
                val button = this.sink as MutableStateHolder
                val flow = ComposerKt.snapshotFlowOf(TaskRunner(25, state))
                FlowOperators.wrap(TransformFlow(flow, 1)).collect(TransformCollector(ValueFlow(this.index, strategy, button), 4))
            }
        }
    }
}

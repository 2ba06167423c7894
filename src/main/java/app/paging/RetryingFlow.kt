/*
 * Wraps a source flow and uses caseIndex to pick how upstream failures reach the handler during
 * collection. The file-level suppression allows calls to catchImpl, which is internal to
 * kotlinx.coroutines. Case 0 collects through an ExceptionAwareCollector built around the handler.
 * Case 1 collects once and passes any caught throwable to the handler. Any other index collects
 * the source again for as long as the handler returns true. The handler must have the function
 * shape that its case casts it to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging

import app.collect.ExceptionAwareCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class RetryingFlow<T>(
    val source: Flow<T>,
    val handler: Function<*>,
    val caseIndex: Int
) : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>) {
        when (caseIndex) {
            0 -> {
                val handleResetParam = handler as Function2
                val wrapper = ExceptionAwareCollector(4, collector, handleResetParam)
                source.collect(wrapper)
            }
            1 -> {
                // An upstream failure is handed to the handler instead of being rethrown.
                val result: Throwable? = source.catchImpl(collector)
                if (result != null) {
                    val handleReset = handler as suspend FlowCollector<T>.(Throwable) -> Unit
                    handleReset(collector, result)
                }
            }
            else -> {
                // Collection restarts for as long as the handler allows it.
                val continueProcessing = handler as suspend FlowCollector<T>.(Throwable, Long) -> Boolean
                // attempt counts earlier retries, so the first failure passes 0 and the second
                // passes 1.
                var attempt = 0L
                while (true) {
                    val result: Throwable? = source.catchImpl(collector)
                    if (result == null) break
                    if (continueProcessing(collector, result, attempt)) {
                        attempt++
                    } else {
                        // When the handler declines, the last failure is rethrown to the
                        // collector's caller.
                        throw result
                    }
                }
            }
        }
    }
}

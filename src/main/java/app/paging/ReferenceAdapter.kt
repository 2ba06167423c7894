/*
 * Wraps a DelegatingScope, an AtomicReference or an AsyncImagePainter, chosen by kind, as a
 * FlowCollector. Each emitted value is forwarded to that target, and the matching bound function
 * reference serves as the function delegate used by equals and hashCode.
 */
package app.paging

import coil.compose.AsyncImagePainter
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a bound function reference to a [FlowCollector]; [kind] selects the target.
 */
class ReferenceAdapter(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any,
) : FlowCollector<Any?>, FunctionAdapter {

    private fun createFunction(): KFunction<Unit> {
        return when (kind) {
            0 -> (target as DelegatingScope)::send
            1 -> (target as AtomicReference<*>)::set
            else -> (target as AsyncImagePainter)::updateState
        }
    }

    override fun getFunctionDelegate(): KFunction<*> = createFunction()

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 emits straight to target.collector, so each value must be a UiHintHolder.
            0 -> (target as DelegatingScope).collector.emit(value as UiHintHolder)
            1 -> (target as AtomicReference<Any?>).set(value)
            else -> (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
        }
    }

    /**
     * Two collectors are equal when both are FunctionAdapters whose bound references match, which
     * needs the same target and function.
     */
    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> &&
                other is FunctionAdapter &&
                createFunction() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = createFunction().hashCode()
}

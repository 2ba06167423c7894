/*
 * A two-argument suspend function whose case index picks the work. Case 0 cancels the previous
 * ChildScope's cache job and returns the next scope. Case 1, and every index above 2, runs the
 * captured block on the RenderScope's target and returns Unit. Case 2 emits a single status chosen
 * from an array.
 */
package app.paging

import kotlinx.coroutines.flow.FlowCollector
import render.RenderScope
import render.RenderTarget
import status.DefaultStatus
import status.Status

class DispatchingSuspendLambda(
    val caseIndex: Int,
    val first: Any? = null,
    val second: Any? = null
) : suspend (Any?, Any?) -> Any? {

    /**
     * Selects case 1; the else branch does the same work, so both run block on holder.target.
     */
    constructor(holder: RenderScope, block: suspend (RenderTarget) -> Any?) : this(1, holder, block)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val previous = p1 as ChildScope
                val next = p2 as ChildScope
                // Stops the previous cache before handing over to the next one.
                previous.cache.job.cancel(null)
                next
            }
            1 -> {
                val holder = first as RenderScope
                val function = second as suspend (RenderTarget) -> Any?
                function(holder.target)
                Unit
            }
            2 -> {
                val collector = p1 as FlowCollector<Status?>
                val array = p2 as Array<Status?>

                // Emits the first status that differs from the default one, or the default.
                val result = array.firstOrNull { it != DefaultStatus } ?: DefaultStatus
                collector.emit(result)
                Unit
            }
            else -> {
                val holder = first as RenderScope
                val function = second as suspend (RenderTarget) -> Any?
                function(holder.target)
                Unit
            }
        }
    }
}

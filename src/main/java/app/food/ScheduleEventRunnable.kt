package app.food

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

/**
 * A scheduled piece of work. The (context, start, block) form is a coroutine that app.AppUtils
 * .scheduleEvent starts: start() runs block in context and hands back its result.
 */
class ScheduleEventRunnable(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Any?,
) {
    fun start(): Deferred<Any?> = CoroutineScope(context).async(start = start, block = block)
}

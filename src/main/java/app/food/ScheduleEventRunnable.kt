package app.food

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A scheduled piece of work. The (context, start, block) form is a coroutine that app.AppUtils
 * .scheduleEvent starts: start() runs block in context and hands back its result. The
 * (kind, a, b, c) form is a task whose kind picks the body: 1 hands a data-transport event on to
 * its scheduler's store (a = app.scheduling.TransportScheduler, b = the request, c = the event).
 */
class ScheduleEventRunnable(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Any?,
) : Runnable {
    private var kind = 0
    private var a: Any? = null
    private var b: Any? = null
    private var c: Any? = null

    constructor(kind: Int, a: Any?, b: Any?, c: Any?) : this(EmptyCoroutineContext, CoroutineStart.LAZY, { null }) {
        this.kind = kind
        this.a = a
        this.b = b
        this.c = c
    }

    override fun run() {
        when (kind) {
            1 -> (a as app.scheduling.TransportScheduler).events.add(Pair(b as events.BackendRequest, c as events.TransportEvent))
        }
    }

    fun start(): Deferred<Any?> = CoroutineScope(context).async(start = start, block = block)
}

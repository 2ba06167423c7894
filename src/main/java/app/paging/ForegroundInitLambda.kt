/*
 * Holds four suspending steps chosen by mode: a single Boolean emission, a wait until the process
 * is in the foreground, a 200 ms ticker, and a loop that runs once per frame while its scope stays
 * active.
 */
package app.paging

import androidx.compose.runtime.monotonicFrameClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.callbacks.RemoveObserverHandler
import app.foreground.ForegroundObserver
import app.frames.FrameTick
import app.startup.StartupLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

internal class ForegroundInitLambda(
    private val mode: Int,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val collector = value as FlowCollector<Boolean>
                val action: InitializeAction? = null
                collector.emit(action == InitializeAction.LAUNCH_INITIAL_REFRESH)
            }
            1 -> {
                val scope = value as CoroutineScope
                val process = ProcessLifecycleOwner.get()
                // STARTED or RESUMED counts as foreground, so initialization continues without
                // suspending.
                if (process.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    StartupLog.log("App already in foreground, continuing initialization immediately")
                } else {
                    StartupLog.log("Waiting for app to enter foreground before continuing initialization")
                    // Otherwise the coroutine suspends until the observer resumes it. The handler
                    // registered with invokeOnCancellation runs if the wait is cancelled, and it
                    // is given the scope and the observer.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val observer = ForegroundObserver(cont, 0)
                        process.lifecycle.addObserver(observer)
                        cont.invokeOnCancellation(RemoveObserverHandler(6, scope, observer))
                    }
                }
            }
            2 -> {
                // Emits a tick every 200 ms until the producer is cancelled.
                val producer = value as ProducerScope<Unit>
                // The first tick comes after 200 ms, not at once. Each send suspends while the
                // channel cannot take the value.
                delay(200L)
                while (true) {
                    producer.send(Unit)
                    delay(200L)
                }
            }
            else -> {
                val scope = value as CoroutineScope
                while (scope.isActive) {
                    // withFrameNanos suspends until the next frame, so the loop runs once per
                    // frame. It needs a MonotonicFrameClock in the context, or monotonicFrameClock
                    // throws IllegalStateException.
                    coroutineContext.monotonicFrameClock.withFrameNanos(FrameTick(28))
                }
            }
        }
    }
}

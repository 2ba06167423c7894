/*
 * Drives continuous scrolling of a ScrollableState in short linear steps. animateScroll posts a
 * ScrollInfo to a conflated channel and launches one drain coroutine if none is active.
 * processRequests keeps taking the newest request and animates a step for it. stop sends the
 * DEFAULT sentinel, then cancels and awaits the job. Because the channel holds only the latest
 * value, quick successive requests replace each other instead of queueing.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SmoothScrollController(
    private val state: ScrollableState,
    val scope: CoroutineScope,
    val density: () -> Float,
) {
    /**
     * At most one drain job is tracked. Null or inactive means the next request launches a fresh
     * one.
     */
    private var job: Job? = null
    private val channel = Channel<ScrollInfo>(Channel.CONFLATED)

    // Keeps scrolling with the latest request until a stop request arrives or scrolling is no longer possible.
    suspend fun processRequests() {
        var pending: ScrollInfo? = null
        while (true) {
            // tryReceive never suspends. When nothing new has arrived, the previous request is
            // reused, so scrolling continues at its last settings.
            val received = channel.tryReceive().getOrNull()
            if (received != null) pending = received
            // Returns at once if the very first poll finds no request.
            val info = pending ?: return
            if (info == ScrollInfo.DEFAULT) return

            // The density and multiplier product is divided by 1000 to give a per-millisecond
            // rate; density 3 and multiplier 500 give 1.5.
            val speedPxPerMs = (density() * info.speedMultiplier) / 1000f
            info.onScroll()
            if (!canScroll(info.direction)) return

            val distance = info.maxScrollDistanceProvider()
            // With no room to scroll, it waits 100 ms and polls again rather than looping without
            // pause.
            if (distance <= 0f) {
                delay(100L)
                continue
            }
            val duration = distance / speedPxPerMs
            // Each step lasts 1 to 100 ms, so a newer request is picked up within about one step.
            val durationMs = duration.toLong().coerceIn(1L, 100L)
            // Scales distance to the clamped duration: distance 600 at 1.5 per ms gives duration
            // 400, clamped to 100, so 100/400*600 = 150.
            val cappedDistance = durationMs / duration * distance
            val scrollBy = when (info.direction) {
                ScrollDirection.BACKWARD -> -cappedDistance
                ScrollDirection.FORWARD -> cappedDistance
            }
            // animateScrollBy suspends until the step ends, and only then does the loop poll
            // again.
            state.animateScrollBy(scrollBy, tween(durationMs.toInt(), easing = LinearEasing))
        }
    }

    fun canScroll(direction: ScrollDirection): Boolean = when (direction) {
        ScrollDirection.BACKWARD -> state.canScrollBackward
        ScrollDirection.FORWARD -> state.canScrollForward
    }

    fun animateScroll(
        direction: ScrollDirection,
        speedMultiplier: Float,
        maxScrollDistance: () -> Float,
        onScroll: suspend () -> Unit,
    ): Boolean {
        // At that edge it returns false without posting a request or starting a job.
        if (!canScroll(direction)) return false
        if (job?.isActive != true) {
            job = scope.launch { DirectionJob(this@SmoothScrollController, 0).run() }
        }
        val info = ScrollInfo(direction, speedMultiplier, maxScrollDistance, onScroll)
        // On a conflated channel trySend succeeds while the channel is open, replacing any unread
        // request.
        channel.trySend(info)
        return true
    }

    suspend fun stop() {
        // The sentinel makes the loop return if it is read first. cancelAndJoin then waits for the
        // job to finish before the reference is cleared.
        channel.send(ScrollInfo.DEFAULT)
        job?.cancelAndJoin()
        job = null
    }

}

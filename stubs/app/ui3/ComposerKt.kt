// Holder (made-up name app.ui3.ComposerKt) of the Compose runtime flows that OnboardingCoroutine
// names: remember(block) = snapshotFlow(block) (a flow of the block's value as the snapshot state it
// reads changes), wrap(context) = the frame-time flow of the context's frame clock.
package app.ui3

import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object ComposerKt {
    @JvmStatic
    fun remember(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    /** One frame time (nanoseconds) per frame of the context's frame clock, until cancelled. */
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic
    fun wrap(context: CoroutineContext): Flow<Any?> = flow {
        val clock = context.monotonicFrameClock
        while (true) {
            emit(clock.withFrameNanos { it })
        }
    }
}

/** A collector of frame times for a counter (kind 0: counts frames in the counter). */
class FrameCallbackAdapter(@JvmField val counter: app.sessions.QuestResult, @JvmField val kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        counter.count++
    }
}

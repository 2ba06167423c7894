// Stand-in: the loop of the follow-along session timer (onboarding2.TaskHolder kind 17: view model
// in data0, running flag in data1, tick counter in data2): once a second it advances the session
// (DrataVioViewModel.tick) until the timer stops or is restarted with a new tick.
package timer

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import dratavio.ui.DrataVioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimerLoop(
    private val holder: app.onboarding2.TaskHolder,
    private val tick: Int,
    private val continuation: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = holder.data0 as DrataVioViewModel
        val running = holder.data1 as MutableState<Any?>
        val ticks = holder.data2 as MutableIntState
        while (true) {
            delay(1000L)
            if (running.value != true || ticks.intValue != tick) return
            viewModel.tick()
        }
    }
}

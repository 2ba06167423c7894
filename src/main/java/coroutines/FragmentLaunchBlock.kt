package coroutines

import app.core.AppTaskHandler
import dratavio.ui.DrataVioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Kind 2 of a session screen: while the screen lives, the running session is saved every few
 * seconds (FullRunningSessionState in the follow-along preferences), so that the main screen can
 * resume it after the app was closed. A finished session is no longer saved.
 */
class FragmentLaunchBlock(
    private val fragment: DrataVioFragment,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saver = AppTaskHandler(fragment.viewModel)
        while (scope.isActive) {
            delay(SAVE_INTERVAL_MS)
            if (!fragment.viewModel.sessionState.value.finished) {
                saver.saveState(fragment.requireContext())
            }
        }
    }

    companion object {
        const val SAVE_INTERVAL_MS = 5_000L
    }
}

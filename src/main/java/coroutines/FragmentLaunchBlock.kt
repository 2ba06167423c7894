package coroutines

import app.core.AppTaskHandler
import dratavio.ui.DrataVioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Kind 2 of a session screen: while the screen is shown, the running session is saved every few
 * seconds (FullRunningSessionState in the follow-along preferences), so that the main screen can
 * resume it after the app was closed. A finished, ended or discarded session is no longer saved,
 * nor one whose screen went to the back stack (Navigator.open), where its lifecycleScope lives on.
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
            if (fragment.isVisible && !fragment.finishHandled && !fragment.discarded && !fragment.viewModel.sessionState.value.finished) {
                saver.saveState(fragment.requireContext())
            }
        }
    }

    companion object {
        const val SAVE_INTERVAL_MS = 5_000L
    }
}

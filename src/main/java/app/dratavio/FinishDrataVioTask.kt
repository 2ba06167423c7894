package app.dratavio

import app.ralbetix.DrataVioPreferences
import app.ralbetix.DrataVioRepository2
import dratavio.ui.DrataVioFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The end of a finished session (ActionReference mode 13): the session is stored and uploaded, the
 * saved progress is cleared and the main screen's home opens in place of the session (as a discard
 * does; the ended session's screen stays on the back stack, and its saver writes it no more).
 */
class FinishDrataVioTask(
    private val fragment: DrataVioFragment,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val viewModel = fragment.requireViewModel()
        viewModel.controller.pause()
        viewModel.toSession()?.let { DrataVioRepository2.getInstance(context).saveSession(it) }
        DrataVioPreferences(context).savedProgress = ""
        app.onboarding3.Navigator.open(fragment.requireActivity(), app.home.HomeScreens.create())
    }
}

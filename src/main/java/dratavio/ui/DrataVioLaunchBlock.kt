package dratavio.ui

import app.core.AppTaskHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 1, the start of a session screen: the workout named by the argument "workout_id" (set when a
 * workout is started from its detail), or else the session saved before (the main screen resumes
 * it).
 */
class DrataVioLaunchBlock(
    private val fragment: DrataVioFragment,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val viewModel = fragment.viewModel
        // a view model kept across a configuration change already holds its workout
        if (viewModel.workoutData.value != null) return
        val workoutId = fragment.arguments?.getLong("workout_id", -1L) ?: -1L
        if (workoutId >= 0L) {
            viewModel.loadWorkout(workoutId, context)
        } else {
            AppTaskHandler(viewModel).restoreState(context)
        }
    }
}

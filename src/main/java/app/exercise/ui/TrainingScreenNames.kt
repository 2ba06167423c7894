package app.exercise.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks.FunctionDispatcher
import app.headers.TrainingDayIdentifier
import app.training2.TrainingRepository
import app.ui.theme.AppTheme
import app.util3.MultiTypeHolder
import de.talmeria.common.data.training.TrainingDay

/**
 * The training screen's content: the screen in the app theme, with its add-exercise and
 * back-to-the-running-training actions (FunctionDispatcher kinds 11 and 12 on the fragment).
 */
@Composable
fun TrainingContent(viewModel: TrainingViewModel, listener: TrainingFragment) {
    val onAddClicked = remember(listener) {
        FunctionDispatcher(0, listener, TrainingFragment::class.java, "onAddClicked", "onAddClicked()V", 0, 11)
    }
    val onRunTraining = remember(listener) {
        FunctionDispatcher(0, listener, TrainingFragment::class.java, "navigateToRunningTraining", "navigateToRunningTraining()V", 0, 12)
    }
    AppTheme {
        TrainingScreen(viewModel, { onAddClicked() }, listener, { onRunTraining() })
    }
}

/** The day at dayIndex in this identifier's week of the plan. */
fun TrainingDayIdentifier.getDay(dayIndex: Int): TrainingDay =
    TrainingDayIdentifier(week, dayIndex).resolveDay(TrainingRepository.getTrainData())

/** Drops every subscription the owner made with this broker. */
fun MultiTypeHolder.unregister(owner: Any) = unsubscribeOwner(owner)

/** The training screen's view model under the name the exercise list's updates use. */
typealias ExerciseListViewModel = TrainingViewModel

/** The exercise's index in its day. */
val app.headers.ExerciseIdentifier.index: Int
    get() = exercise

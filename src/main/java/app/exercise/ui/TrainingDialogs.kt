/*
 * Builds the training screen: a header, exercise tabs, a pager of exercise charts and a bottom
 * action button, plus the confirmation dialogs they can open. One local menuState of type
 * MenuContent decides which dialog is shown: NONE, MENU, FINISH or DISCARD. updateFinishState sets
 * it to FINISH only when some exercise is unfinished; otherwise it calls listener.finishTraining
 * directly. The pager follows viewModel.selectedIndex through scrollTo, which launches an animated
 * or instant scroll on the screen's coroutine scope.
 */
package app.exercise.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.training.TrainingState
import app.training.ui.ControlLayout as ActionStateButton
import app.common.ExerciseCatalogs
import app.training.ui.ExerciseChart
import app.training.ui.TrainingButtonType
import app.training.ui.TrainingSessionProvider
import app.ui.composables.ConfirmationDialog
import app.ui.composables.ConfirmationTitle
import app.ui.theme.spacing
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.catalogEntry
import de.pelnomex.tim.pelnomex.mfc_act.helpers.isCompleted
import de.pelnomex.tim.pelnomex.mfc_act.helpers.isFinished
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action button at the bottom of the training screen; its type follows the training state.
 */
@Composable
fun TrainingControls(
    viewModel: TrainingViewModel,
    onStartTraining: () -> Unit,
    onFinishTraining: () -> Unit,
    navigateToRunningTraining: () -> Unit,
    modifier: Modifier
) {
    // The button starts HIDDEN and gets its real type from the effect below after the first
    // composition.
    val buttonType = remember { mutableStateOf(TrainingButtonType.HIDDEN) }
    // This effect reruns on every trainingState change. For example, PAUSED maps to
    // CONTINUE_TRAINING, and any state other than RUNNING or PAUSED maps to START_TRAINING.
    LaunchedEffect(viewModel.trainingState) {
        buttonType.value = when (viewModel.trainingState) {
            TrainingState.RUNNING, TrainingState.PAUSED -> TrainingButtonType.CONTINUE_TRAINING
            else -> TrainingButtonType.START_TRAINING
        }
    }
    ActionStateButton(
        buttonType,
        true,
        modifier,
        viewModel.elapsedTime,
        PaddingValues(spacing.medium)
    ) {
        // The click handler reads the button type at click time. HIDDEN and any other unlisted
        // type do nothing.
        when (buttonType.value) {
            TrainingButtonType.START_TRAINING -> onStartTraining()
            TrainingButtonType.CONTINUE_TRAINING -> navigateToRunningTraining()
            TrainingButtonType.STOP_TRAINING -> onFinishTraining()
            else -> Unit
        }
    }
}

/**
 * Shows a dialog when the user tries to finish a training with unfinished exercises.
 */
@Composable
fun showUnfinishedWarning(
    viewModel: TrainingViewModel,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    // The state is remembered without keys, so the same derivation lives for as long as the dialog
    // stays composed. For example, 5 exercises with 2 finished give a count of 3.
    val unfinishedCount = remember {
        derivedStateOf { viewModel.exercises.count { exercise -> !exercise.isFinished() } }
    }.value
    val rs = LocalResources.current
    val message = buildAnnotatedString {
        // The count serves both as the plural quantity selector and as the format argument of the
        // phrase.
        val unfinished = rs.getQuantityString(
            R.plurals.td_finish_unfinishedWarning_red, unfinishedCount, unfinishedCount
        )
        val fullText = rs.getString(R.string.td_finish_unfinishedWarning, unfinished)
        // The phrase's first occurrence in the full sentence marks the range that is colored red.
        val start = fullText.indexOf(unfinished)
        val end = unfinished.length + start
        append(fullText)
        addStyle(SpanStyle(color = colorResource(R.color.colorRed)), start, end)
    }
    ConfirmationDialog(
        title = message,
        positiveLabel = stringResource(R.string.training_end_continue),
        negativeLabel = stringResource(R.string.training_end_finish),
        onDismiss = onDismiss,
        onConfirm = onSubmit
    )
}

/**
 * Asks the user to confirm removing an exercise and shows its default catalog title in bold.
 * Confirming calls sessionProvider.removeExercise and then onDismiss.
 */
@Composable
fun showRemoveExerciseDialog(
    sessionProvider: TrainingSessionProvider,
    exercise: Exercise,
    onDismiss: () -> Unit
) {
    val catalogEntry = exercise.catalogEntry
    val catalogName = ExerciseCatalogs.exerciseTitleDefault(catalogEntry)
    val dialogMessage = stringResource(R.string.training_remove_exercise_confirmation, catalogName)
    val message = buildAnnotatedString {
        val start = dialogMessage.indexOf(catalogName)
        val end = catalogName.length + start
        append(dialogMessage)
        // If the title does not occur in the formatted message, indexOf returns -1 and no bold
        // style is added.
        if (start >= 0) {
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
        }
    }
    // The confirm lambda is remembered per sessionProvider, so it keeps the onDismiss from the
    // composition in which that provider first appeared.
    ConfirmationDialog(
        title = message,
        positiveLabel = stringResource(R.string.action_cancel),
        negativeLabel = stringResource(R.string.action_remove),
        onDismiss = onDismiss,
        onConfirm = remember(sessionProvider) {
            {
                sessionProvider.removeExercise()
                onDismiss()
            }
        }
    )
}

/**
 * Shows a discard confirmation dialog.
 */
@Composable
fun showDiscardDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Cancel is the positive label. The discard action sits on the confirm path and calls
    // onConfirm.
    ConfirmationDialog(
        title = ConfirmationTitle(R.string.workout_discard_title),
        content = stringResource(R.string.workout_discard_message),
        positiveLabel = stringResource(R.string.action_cancel),
        negativeLabel = stringResource(R.string.workout_discard_confirm),
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

/**
 * Main training screen composable.
 */
@Composable
fun TrainingScreen(
    viewModel: TrainingViewModel,
    onAddClicked: () -> Unit,
    listener: TrainingScreenListener,
    navigateToRunningTraining: () -> Unit
) {
    // This state is held with remember, so it survives recomposition but starts again at NONE when
    // the screen leaves composition.
    val menuState = remember { mutableStateOf(MenuContent.NONE) }
    val trainingState = viewModel.trainingState
    // A paused training counts as active, just like a running one.
    val isRunning = trainingState == TrainingState.RUNNING || viewModel.trainingState == TrainingState.PAUSED
    // Back is intercepted only when no dialog is open and a training is active.
    val isEnabled = menuState.value == MenuContent.NONE && isRunning

    // Back opens the training menu while a training is active
    BackHandler(isEnabled) { menuState.value = MenuContent.MENU }

    val scope = rememberCoroutineScope()
    // The selected index is clamped into the list's range. For example, index 7 with 3 exercises
    // gives page 2. For an empty list, lastIndex is -1, so the coercion to at least 0 gives page
    // 0.
    val initialPage = viewModel.selectedIndex.intValue
        .coerceAtMost(viewModel.exercises.lastIndex)
        .coerceAtLeast(0)
    // The page count is read through this lambda, so the pager follows changes to the list size.
    val listState = rememberPagerState(initialPage) { viewModel.exercises.size }
    // When the selection changes, the pager scrolls with animation, but only if it isn't already
    // on that page.
    LaunchedEffect(viewModel.selectedIndex.intValue) {
        val index = viewModel.selectedIndex.intValue
        if (listState.currentPage != index) {
            // The scroll is launched in the screen's scope rather than in this effect's scope, so
            // a restart of the effect does not cancel it.
            scrollTo(scope, listState, index, true)
        }
    }
    // After an exercise is added or removed, the pager jumps to the selected index without
    // animation.
    LaunchedEffect(viewModel.exercises.size) {
        scrollTo(scope, listState, viewModel.selectedIndex.intValue, false)
    }

    Box {
        Column {
            TrainingHeader(
                viewModel,
                listState.currentPage,
                {
                    // The header's close action opens the menu during an active training and
                    // closes the screen otherwise.
                    if (isRunning) {
                        menuState.value = MenuContent.MENU
                    } else {
                        listener.close()
                    }
                },
                listener::openWorkoutSettings
            )

            // Exercise tabs with the add button
            val trainingDay = viewModel.trainingDay.value
            // Adding is enabled only when a training day is loaded and not completed.
            AddButton(
                viewModel,
                listState.currentPage,
                trainingDay != null && !trainingDay.isCompleted(),
                onAddClicked,
                { index, isDown -> scrollTo(scope, listState, index, isDown) },
                Modifier.padding(vertical = spacing.small)
            )

            // Exercise pages
            HorizontalPager(state = listState, modifier = Modifier.clipToBounds()) { page ->
                ExerciseChart(viewModel, page) { index, isDown ->
                    scrollTo(scope, listState, index, isDown)
                }
            }
        }

        // The button is drawn last in the Box, so it overlays the pager at the bottom center.
        TrainingControls(
            viewModel,
            listener::startTraining,
            { updateFinishState(viewModel, listener, menuState) },
            navigateToRunningTraining,
            Modifier.align(Alignment.BottomCenter)
        )
    }

    // Menu dialogs
    when (menuState.value) {
        MenuContent.NONE -> { /* Nothing */
        }

        MenuContent.MENU -> {
            // The running flag is true only for RUNNING, so a PAUSED training passes false.
            TrainingDialog(
                viewModel.trainingState == TrainingState.RUNNING,
                { menuState.value = MenuContent.NONE },
                listener,
                {
                    // The menu is cleared first, so that updateFinishState can then set FINISH
                    // without it being overwritten by NONE.
                    menuState.value = MenuContent.NONE
                    updateFinishState(viewModel, listener, menuState)
                },
                { menuState.value = MenuContent.DISCARD }
            )
        }

        MenuContent.FINISH -> {
            // Submitting calls finishTraining without resetting menuState. Only dismissing sets it
            // back to NONE.
            showUnfinishedWarning(
                viewModel = viewModel,
                onSubmit = listener::finishTraining,
                onDismiss = {
                    menuState.value = MenuContent.NONE
                }
            )
        }

        MenuContent.DISCARD -> {
            // Confirming calls discardTraining and leaves menuState unchanged. Only dismissing
            // sets it back to NONE.
            showDiscardDialog(
                onConfirm = listener::discardTraining,
                onDismiss = {
                    menuState.value = MenuContent.NONE
                }
            )
        }
    }
}

/**
 * Scrolls the exercise pager to the given page.
 */
fun scrollTo(
    scope: CoroutineScope,
    listState: PagerState,
    index: Int,
    isDown: Boolean
) {
    // The function returns immediately, and the scroll happens later on the given scope. isDown
    // chooses an animated scroll over an instant jump.
    scope.launch {
        if (isDown) {
            listState.animateScrollToPage(index)
        } else {
            listState.scrollToPage(index)
        }
    }
}

/**
 * Updates the finish state based on exercise completion.
 * If all exercises are finished, the listener is notified right away.
 * Otherwise, show the finish confirmation dialog.
 */
fun updateFinishState(
    viewModel: TrainingViewModel,
    listener: TrainingScreenListener,
    menuState: MutableState<MenuContent>
) {
    val exercises = viewModel.exercises
    // all returns true for an empty list, so a training with no exercises finishes without the
    // warning dialog.
    val allFinished = exercises.all { exercise ->
        exercise.isFinished()
    }

    // When every exercise is finished, the training ends at once. Otherwise the FINISH state shows
    // showUnfinishedWarning.
    if (allFinished) {
        listener.finishTraining()
    } else {
        menuState.value = MenuContent.FINISH
    }
}

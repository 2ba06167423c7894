package dratavio.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.dratavio.ExerciseDetails
import app.dratavio.showClickableText
import app.dratavio.showDismissDialog
import app.dratavio.showIconButton
import app.dratavio.showMuscleSection
import app.dratavio.showNavigation
import app.dratavio.showNextExercise
import app.dratavio.showPauseButton
import app.dratavio.showPauseSection
import app.dratavio.showProgressSection
import app.dratavio.showSectionPopup
import app.dratavio.showSkipButton
import app.dratavio.showWorkoutBody
import app.teldavo.DrataVioStep
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import dratavio.ui.DrataVioViewModel

// The session screen's pieces under the names dratavio.ui.DrataVioScreens imports, built from the
// fuller follow-along composables of app.dratavio.

/** The exercise video. */
@Composable
fun showPlayer(viewModel: DrataVioViewModel, modifier: Modifier) = showWorkoutBody(viewModel, modifier)

/** Back, next and pause over the video while the controls are shown (a tap on the video toggles them). */
@Composable
fun BoxScope.showPlayerControls(viewModel: DrataVioViewModel) {
    AnimatedVisibility(
        visible = viewModel.controlsVisible.value,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
            showPauseButton(viewModel)
            showNavigation(viewModel, Modifier.fillMaxWidth())
        }
    }
}

/** The progress through the workout's sections, at the bottom of the video. */
@Composable
fun BoxScope.showPlayerProgress(viewModel: DrataVioViewModel) =
    showProgressSection(viewModel, Modifier.align(Alignment.BottomCenter).padding(AppTheme.spacing.medium))

/** The number of the exercise in the workout and its muscle. */
@Composable
fun showExerciseProgress(viewModel: DrataVioViewModel) = showMuscleSection(viewModel, Modifier)

/** The current exercise: thumbnail, name, kind and seconds. */
@Composable
fun showExerciseDetails(viewModel: DrataVioViewModel) {
    viewModel.currentStep.value?.let { ExerciseDetails(it) }
}

/** What comes next: the following exercise. */
@Composable
fun showUpcomingExercises(viewModel: DrataVioViewModel) =
    showNextExercise((viewModel.step.value as? DrataVioStep.Exercise)?.exercise, Modifier)

/** A button of the end confirmation, sharing its row with the others. */
@Composable
fun RowScope.showActionButton(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = AppColors.headline,
) = showClickableText(text, onClick, AppColors.outline, backgroundColor, textColor)

/**
 * Over the session: the rest between exercises (its countdown, the next exercise, add time and
 * skip), and while the user paused, the current exercise, which a tap dismisses to go on.
 */
@Composable
fun showPauseOverlay(viewModel: DrataVioViewModel) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        showPauseSection(viewModel)
        showSkipButton(viewModel)
        val current = viewModel.currentStep.value
        if (viewModel.paused.value && current != null) {
            showDismissDialog(current, { viewModel.resume() }, Modifier)
        }
    }
}

/** The 3-2-1 countdown before an exercise starts. */
@Composable
fun showCountdownOverlay(viewModel: DrataVioViewModel) = showSectionPopup(viewModel)

/** A round icon button over the video (close, settings, volume). */
@Composable
fun showOverlayIconButton(onClick: () -> Unit, icon: Painter, description: String?) =
    showIconButton(onClick, icon, description)

/*
 * Builds the lambda bodies for an AnimatedContent keyboard header and a HorizontalPager page, so
 * callers can pass them as content. The header body reads and writes the shared isChecked state
 * and forwards clicks, with the expanded state, to onKeyboardHeaderClick. The page body gives
 * every page a remembered RunTrainingCallback through LocalTrainingPageCallback before
 * TrainingPage runs.
 */
package app.setinput

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import preferences.NotificationSettings
import app.exercise.ui.RunTrainingCallback
import app.training.TrainingViewModel
import app.training.ui.LocalTrainingPageCallback
import app.training.ui.TrainingPage
import kotlinx.coroutines.CoroutineScope

/**
 * AnimatedContent body that shows the keyboard header unless the keyboard is invisible.
 */
internal fun rirKeyboardContent(
    settings: NotificationSettings,
    isChecked: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
): @Composable AnimatedContentScope.(KeyboardVisibility) -> Unit = { visibleState ->
    if (visibleState != KeyboardVisibility.INVISIBLE) {
        // Only EXPANDED counts as expanded; any other visible state shows the collapsed header.
        val expanded = visibleState == KeyboardVisibility.EXPANDED
        // The checked setter is remembered without keys, and the click handler is rebuilt only
        // when visibleState or settings change, so the header receives stable lambdas between
        // those changes.
        RirKeyboardHeader(
            expanded,
            isChecked.value,
            remember { { checked: Boolean -> isChecked.value = checked } },
            remember(visibleState, settings) {
                { onKeyboardHeaderClick(visibleState, settings, expandedState) }
            },
        )
    }
}

/**
 * HorizontalPager page body that provides the page callback to the page content.
 */
internal fun trainingPagerContent(
    scope: CoroutineScope,
    viewModel: TrainingViewModel,
    pagerState: PagerState,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val callback = remember(scope, viewModel, pagerState) {
        RunTrainingCallback(scope, viewModel, pagerState)
    }
    CompositionLocalProvider(LocalTrainingPageCallback provides callback) {
        TrainingPage(viewModel, page)
    }
}

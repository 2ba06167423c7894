// Explicit-composer forms of the summary composables for the decompiled Kotlin callers
// (WelcomeContent variant 0), which pass the composer and the changed flags themselves.
package app.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.ExerciseCatalogs
import app.summary.DayWeekType
import app.summary.ExerciseProgress
import app.summary.SummaryResult
import compose.withComposer

fun SummaryScreen(
    type: DayWeekType,
    result: SummaryResult,
    isCurrent: Boolean,
    onClose: () -> Unit,
    visible: Boolean?,
    composer: Composer,
    changed: Int
) {
    withComposer(composer) { SummaryScreen(type, result, isCurrent, onClose, visible) }
}

/**
 * The summary dialog's body: [load] builds the summary once (off the composition, in its effect),
 * then the summary screen fades in; [justFinished] marks the day as the one just trained (the
 * streak counts it as current).
 */
@Composable
fun SummaryHost(type: DayWeekType, load: suspend () -> SummaryResult, justFinished: Boolean, close: () -> Unit) {
    val summary = remember { mutableStateOf<SummaryResult?>(null) }
    val contentVisible = remember { mutableStateOf(false) }
    LaunchedEffect(true) {
        summary.value = load()
    }
    AnimatedVisibility(visible = summary.value != null, enter = fadeIn()) {
        summary.value?.let {
            SummaryScreen(type, it, justFinished, close, contentVisible.value)
        }
        // Runs after the screen was first composed hidden, so the inner enter animations play.
        LaunchedEffect(true) {
            contentVisible.value = true
        }
    }
}

/** The exercise's title in the device language (the summary's top-exercise rows). */
val ExerciseProgress.name: String
    get() = ExerciseCatalogs.getExerciseTitle(ExerciseCatalogs.currentCatalog().get(exerciseId))

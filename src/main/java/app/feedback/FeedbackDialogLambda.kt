/*
 * Builds the fragment's Compose content, passing its fields to SummaryHost inside AppTheme; load
 * and close are remembered per owner so they keep identity across recompositions.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.summary.SummaryRepository
import app.ui.theme.AppTheme

fun FeedbackDialogLambda(
    owner: FeedbackDialogFragment
): @Composable () -> Unit = {
    AppTheme {
        SummaryHost(
            type = owner.type,
            load = remember(owner) { suspend { SummaryRepository.load(owner.week, owner.day) } },
            justFinished = owner.justFinished,
            close = remember(owner) { owner::dismiss }
        )
    }
}

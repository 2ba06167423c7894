/*
 * Shows the gender-selection list for onboarding. Index 0 only wraps the content in AppTheme and
 * calls itself again with index 1. Any other index builds the list from a TaskRunner that is kept
 * for as long as the same FakeLoadingScreen is passed.
 */
package app.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.callbacks2.ReviewCarousel as GenderSelectionList
import app.tasks.TaskRunner
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.FakeLoadingScreen

@Composable
fun LoadingScreenContent(
    currentGender: Gender?,
    provideLambda: FakeLoadingScreen,
    index: Int
) {
    when (index) {
        // The recursion stops after one step, because the inner call always takes the else branch.
        0 -> AppTheme { LoadingScreenContent(currentGender, provideLambda, 1) }
        else -> {
            // A new TaskRunner is built only when provideLambda changes, not on every
            // recomposition.
            val lambdaRemember = remember(provideLambda) { TaskRunner(24, provideLambda) }
            // currentGender must be non-null here; a null value throws at the !! on this path.
            GenderSelectionList(
                currentGender!!,
                10000,
                Modifier,
                lambdaRemember
            )
        }
    }
}

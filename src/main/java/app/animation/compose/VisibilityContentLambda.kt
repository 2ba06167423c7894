/*
 * Renders CustomExerciseFragmentContent with the view model, both click callbacks and a modifier
 * from k2_2.c with 1.0f. Reading expandedState.value inside this composable ties the width to that
 * state, so a change to it recomposes this content.
 */
package app.animation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import p.e0_2
import app.subscription.PaywallViewModel
import y.k2_2
import y.w1_2

class VisibilityContentLambda(
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val expandedWidth: Float,
    @JvmField val contentPadding: w1_2
) : (e0_2, Composer, Int) -> Unit {

    override fun invoke(scope: e0_2, composer: Composer, changed: Int) {
        // expanded content keeps its fixed width, otherwise the padding decides
        val width = if (expandedState.value) expandedWidth else contentPadding.a()
        val modifier = k2_2.c(t1.o_2.x, 1.0f)
        CustomExerciseFragmentContent(
            viewModel, onPrimaryClick, onSecondaryClick, width, modifier, composer, 24576
        )
    }
}

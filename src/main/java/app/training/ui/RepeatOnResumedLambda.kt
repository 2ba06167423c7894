package app.training.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/** Jumps back to the top while the lifecycle is below RESUMED. */
internal fun scrollToTopUnlessResumed(
    scrollState: ScrollState,
    lifecycleState: MutableState<Lifecycle.State>,
): suspend CoroutineScope.() -> Unit = {
    if (!lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
        // Jumps without animation. At RESUMED or above, the position is left as it is.
        scrollState.scrollTo(0)
    }
}

/** Animates back to the top while the lifecycle is below RESUMED. */
internal fun animateToTopUnlessResumed(
    scrollState: ScrollState,
    lifecycleState: MutableState<Lifecycle.State>,
): suspend CoroutineScope.() -> Unit = {
    if (!lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
        // Same check, read once when the block starts, but scrolls with animation.
        scrollState.animateScrollTo(0)
    }
}

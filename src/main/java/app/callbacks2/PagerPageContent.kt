package app.callbacks2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.onboarding.OnboardingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the content for a single page in the HorizontalPager, scaled and
 * faded by its distance from [pageStyle].
 *
 * @param pages all pages of the pager
 * @param page  index of the page to render
 * @param pageStyle current position of the pager
 */
@Composable
fun PagerPageContent(
    pages: List<OnboardingPage>,
    page: Int,
    pageStyle: Float,
    scope: CoroutineScope,
    pagerState: PagerState
) {
    // A new scale object is created only when page or position changes.
    val graphicsLayerScale = remember(page, pageStyle) { GraphicsLayerScale(page, pageStyle) }
    Box(
        modifier = Modifier
            .graphicsLayer(graphicsLayerScale)
            .fillMaxHeight()
    ) {
        val plant = pages[page]
        // This is 1 on the current page and falls linearly to 0 one page away. For example, page 2
        // at position 2.25 gives 0.75. Anything farther stays at 0.
        val fraction = (1f - Math.abs(page - pageStyle).coerceIn(0f, 1f)).toFloat()
        // Tapping a page scrolls the pager to it, with no ripple.
        val onPageClick: () -> Unit = remember(scope, pagerState, page) {
            { scope.launch { pagerState.animateScrollToPage(page) } }
        }
        QuestContentLambdaHelper(
            plant,
            fraction,
            modifier = Modifier
                .fillMaxHeight()
                .clickable(interactionSource = null, indication = null, onClick = onPageClick)
        )
    }
}

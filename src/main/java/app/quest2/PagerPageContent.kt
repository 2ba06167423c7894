/*
 * Draws one pager page by index as a WeightChangeCard for that entry of pages, sharing pageState.
 * The index must lie within pages.
 */
package app.quest2

import app.quest2.OnboardingQuestScreens.WeightChangeCard
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.network3.DelegatingWrapper

class PagerPageContent(
    val pageState: DelegatingWrapper,
    val pages: List<Transformation>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val transformation = pages[page]
        WeightChangeCard(
            pc = pageState,
            transformation = transformation,
        )
    }
}

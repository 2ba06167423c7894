/*
 * Runs one paging action on a list state, chosen by mode: mode 0 scrolls by a ScrollStep, mode 1
 * snaps to the stored page, mode 2 animates to the next page and any other mode to the previous
 * one.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import app.coroutines2.InputMode

class RetryLambda private constructor(
    private val mode: Int,
    private val state: LazyListState,
    private val page: Int
) : suspend (Any?) -> Unit {

    /**
     * This constructor always selects mode 1, so the page is used only for snapping.
     */
    constructor(state: LazyListState, page: Int) : this(1, state, page)
    /**
     * Page stays 0 here, since modes 0, 2 and others never read it.
     */
    constructor(mode: Int, state: LazyListState) : this(mode, state, 0)

    override suspend fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                state.scroll(InputMode.Default, ScrollStep(2, null, 0))
            }
            1 -> {
                state.snapToPage(page, 0, true)
            }
            2 -> {
                // A target page out of range is ignored
                try {
                    // For example, from page 3 this animates to page 4, and from the last page the
                    // request is rejected and nothing moves.
                    state.animateToPage(state.position.pageIndex.get() + 1, 0)
                } catch (e: IllegalArgumentException) {
                }
            }
            else -> {
                // A target page out of range is ignored
                try {
                    // For example, from page 3 this goes to page 2, while from page 0 the target
                    // -1 is rejected.
                    state.animateToPage(state.position.pageIndex.get() - 1, 0)
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }
}

/*
 * Inside a scrolling scope, animates the list to item index at offset through callbacks bound to
 * that scope and state, passing 100 and the density from the current layout info, which must be a
 * MeasureSnapshot.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import app.compose.ScrollAnimator
import app.gestures.ScrollingScope

class FlowCollectLambda(private val index: Int, private val offset: Int, private val state: LazyListState) :
    suspend (ScrollingScope) -> Unit {

    override suspend fun invoke(scope: ScrollingScope) {
        val callbacks = ScrollCallbacks(scope, state, 0)
        val density = (state.layoutInfo.value as MeasureSnapshot).density
        ScrollAnimator.animate(callbacks, index, offset, 100, density)
    }
}

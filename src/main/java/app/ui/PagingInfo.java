/*
 * Adapts a LazyListState to PagingSource by reading state.getLayoutInfo() afresh on every call,
 * with nothing cached between calls.
 */
package app.ui;

import app.compose.PagingSource;
import java.util.Collection;
import java.util.List;

import collections.ListUtils;
import metrics.LayoutMetrics;

public final class PagingInfo implements PagingSource {
    public final LazyListState state;

    public PagingInfo(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    @Override // app.compose.PagingSource
    public final int getItemCount() {
        return state.getLayoutInfo().totalItemsCount;
    }

    @Override // app.compose.PagingSource
    public final int getCurrentIndex() {
        // Clamps the last visible item's index to the last valid index: with 20 items and a last
        // visible index of 22, the result is 19.
        return Math.min(getItemCount() - 1, ((TrainingUtils) ListUtils.last((List) state.getLayoutInfo().visibleItemsInfo)).index);
    }

    @Override // app.compose.PagingSource
    public final int getSpanCount() {
        // Returns 0 when nothing is visible. Otherwise it divides the viewportSize value by the
        // second helper value, floored at 1, so 1200 by 300 gives 4, while 100 by 300 or a zero
        // divisor gives 1.
        LazyListState lazyListState = state;
        if (((List) lazyListState.getLayoutInfo().visibleItemsInfo).isEmpty()) {
            return 0;
        }
        int innerHeight  = LayoutMetrics.viewportSize(lazyListState.getLayoutInfo());
        int innerWidth = com.bumptech.glide.c_2.A(lazyListState.getLayoutInfo());
        return Math.max(1, (innerWidth == 0) ? 0 : (innerHeight  / innerWidth));
    }

    @Override // app.compose.PagingSource
    public final boolean hasItems() {
        return !((Collection) state.getLayoutInfo().visibleItemsInfo).isEmpty();
    }

    @Override // app.compose.PagingSource
    public final int getPrefetchCount() {
        // Negative scroll index values are raised to 0.
        return Math.max(0, state.scrollPosition.indexState.getIntValue());
    }
}

/*
 * Zero-argument function returning one Float read from the node's prefetchState. Kind 0 gives the
 * first visible offset, kind 1 the viewport size, and any other kind firstVisibleIndex minus
 * itemCount.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ScrollMetricLambda implements Function0 {
    public final int kind;
    public final ScrollableSemanticsNode state;

    public ScrollMetricLambda(ScrollableSemanticsNode state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.state.prefetchState.firstVisibleOffset());
            case 1:
                return Float.valueOf(this.state.prefetchState.viewportSize());
            default:
                ScrollableSemanticsNode node = this.state;
                // Example: index 3 with 10 items yields -7.0. The int difference is widened to
                // float before boxing.
                return Float.valueOf(node.prefetchState.firstVisibleIndex() - node.prefetchState.itemCount());
        }
    }
}

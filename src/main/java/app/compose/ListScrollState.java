/*
 * Exposes a list's scroll offset, viewport size, item count and first visible index, plus
 * scrollToItem and density.
 */
package app.compose;

import semantics.Density;

public interface ListScrollState {

    float firstVisibleOffset() ;
    float viewportSize();
    int itemCount() ;
    int firstVisibleIndex();

    Object scrollToItem(int index, CoroutineBlock block);

    Density getDensity();
}

/*
 * A contract for an item source: counts, keys by index, visible range, per-index offsets and
 * sizes, placement and reset.
 */
package app.compose;

public interface LazyItemsProvider {
    int getIndex();

    int getItemCount();

    Object getKey();

    Object getKeyAt(int index);

    int getFirstVisibleIndex();

    int getLastIndex();

    int getVisibleCount();

    long getOffsetOf(int index);

    long getSize();

    boolean hasContent();

    boolean isVisible();

    void placeItem(int index, int line, int offset, int lane);

    void reset();
}

/*
 * Pairs an int index with a PrefetchRequest; both values are fixed at construction.
 */
package app.compose;

public final class IndexedItem {
    public final int index;
    public final PrefetchRequest request;

    public IndexedItem(int index, PrefetchRequest request) {
        this.index = index;
        this.request = request;
    }
}

/*
 * A callback that receives each PrefetchRequest reported as placed.
 */
package app.compose;

public interface LazyItemsCallback {
    void onItemPlaced(PrefetchRequest prefetchRequest);
}

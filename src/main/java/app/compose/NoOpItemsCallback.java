package app.compose;

/**
 * Callback that does nothing, for callers needing no notification.
 */
public final class NoOpItemsCallback implements LazyItemsCallback {
    @Override
    public final void onItemPlaced(PrefetchRequest prefetchRequest) {
    }
}

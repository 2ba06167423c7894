/*
 * A function that builds a new bc.b_2 session helper from the owner, config and callback. It
 * installs the helper on the PrefetchScheduler, where ItemCollector.addRequest later reads it. It
 * returns a SwitchDisposable bound to that scheduler.
 */
package app.compose;

public final class LazyItemFactory implements kotlin.jvm.functions.Function1 {
    public final PrefetchScheduler scheduler;
    public final StoreOwner owner;
    public final r2.n1_2 config;
    public final LazyItemsCallback callback;

    public LazyItemFactory(PrefetchScheduler prefetchScheduler, StoreOwner storeOwner, r2.n1_2 config, LazyItemsCallback lazyItemsCallback) {
        this.scheduler = prefetchScheduler;
        this.owner = storeOwner;
        this.config = config;
        this.callback = lazyItemsCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        f1.l0_2 scopeHolder = (f1.l0_2) obj;
        // Each call creates a fresh helper and overwrites the scheduler's previous one; the cast
        // argument is not otherwise read.
        bc.b_2 sessionHelper = new bc.b_2(this.owner, this.config, this.callback);
        PrefetchScheduler prefetchScheduler = this.scheduler;
        prefetchScheduler.composeRequest = sessionHelper;
        return new SwitchDisposable(1, prefetchScheduler);
    }
}

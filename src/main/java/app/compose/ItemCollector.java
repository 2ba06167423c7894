/*
 * Collects PrefetchRequests for one index, using the session helper its PrefetchScheduler holds at
 * the moment of each call.
 */
package app.compose;

import java.util.ArrayList;

public final class ItemCollector {
    public final PrefetchScheduler scheduler;
    public final int index;
    public final ArrayList requests;

    public ItemCollector(PrefetchScheduler prefetchScheduler, int i) {
        this.scheduler = prefetchScheduler;
        this.index = i;
        this.requests = new ArrayList<>();
    }

    public final void addRequest(int i) {
        PrefetchScheduler prefetchScheduler = this.scheduler;
        bc.b_2 sessionHelper = prefetchScheduler.composeRequest;
        // composeRequest is set by LazyItemFactory.invoke; until that runs, each addRequest call
        // is dropped without error.
        if (sessionHelper == null) {
            return;
        }
        this.requests.add(new PrefetchRequest(sessionHelper, i, prefetchScheduler.queue, null));
    }
}

/*
 * One process-wide cached thread pool created at class load, plus a per-instance executor field
 * left unset.
 */
package app.eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService cachedPool = Executors.newCachedThreadPool();
    public ExecutorService executor;
}

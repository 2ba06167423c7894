/*
 * The run loop initializes the cache before its first take and leaves on an interrupt only once
 * quit is set. Unlike Volley's dispatcher, it never holds a request back behind another that has
 * the same cache key.
 */
package requests;

import android.os.Process;

import app.requests.CacheEntry;
import app.requests.NetworkRequest2;
import app.util5.RawResponse;
import cache.ResponseCache;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Stands in for the Volley-copy cache thread (CacheDispatcher): answers a request from the cache
 * while its entry is fresh, else passes it to the network queue (with a stale entry, for a
 * conditional request).
 */
public class CacheDispatcher extends Thread {
    public final PriorityBlockingQueue<NetworkRequest2> cacheQueue;
    public final PriorityBlockingQueue<NetworkRequest2> networkQueue;
    public final ResponseCache cache;
    public final Delivery delivery;
    public volatile boolean quit;

    public CacheDispatcher(PriorityBlockingQueue<NetworkRequest2> cacheQueue,
                           PriorityBlockingQueue<NetworkRequest2> networkQueue,
                           ResponseCache cache, Delivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        cache.initialize();
        while (true) {
            NetworkRequest2 request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            process(request);
        }
    }

    void process(final NetworkRequest2 request) {
        request.addMarker("cache-queue-take");
        if (request.isCanceled()) {
            request.finish("cache-discard-canceled");
            return;
        }
        CacheEntry entry = cache.get(request.getCacheKey());
        if (entry == null || entry.isExpired()) {
            request.addMarker(entry == null ? "cache-miss" : "cache-hit-expired");
            request.cacheEntry = entry;
            networkQueue.put(request);
            return;
        }
        request.addMarker("cache-hit");
        ParsedResponse response = (ParsedResponse) request.parseNetworkResponse(new RawResponse(entry.data, entry.responseHeaders));
        if (!entry.refreshNeeded()) {
            delivery.postResponse(request, response, null);
            return;
        }
        request.cacheEntry = entry;
        response.setIntermediate(true);
        delivery.postResponse(request, response, () -> networkQueue.put(request));
    }
}

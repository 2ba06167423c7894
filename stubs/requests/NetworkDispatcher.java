/*
 * Each request taken from the queue is checked for cancellation, then sent and delivered. Unlike
 * Volley's dispatcher, it sets no traffic-stats tag before the call and records no network time on
 * a failure.
 */
package requests;

import android.os.Process;

import app.requests.NetworkRequest2;
import app.util5.RawResponse;
import cache.ResponseCache;
import http.RequestFailure;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Stands in for a Volley-copy network thread (NetworkDispatcher): sends each request through the
 * network, parses the answer, stores it in the cache where allowed and hands it, or the error, to
 * the delivery.
 */
public class NetworkDispatcher extends Thread {
    public final PriorityBlockingQueue<NetworkRequest2> queue;
    public final Network network;
    public final ResponseCache cache;
    public final Delivery delivery;
    public volatile boolean quit;

    public NetworkDispatcher(PriorityBlockingQueue<NetworkRequest2> queue, Network network,
                             ResponseCache cache, Delivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            NetworkRequest2 request;
            try {
                request = queue.take();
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

    void process(NetworkRequest2 request) {
        request.addMarker("network-queue-take");
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        try {
            RawResponse raw = network.performRequest(request);
            request.addMarker("network-http-complete");
            if (raw.notModified && request.hasHadResponseDelivered()) {
                request.finish("not-modified");
                return;
            }
            ParsedResponse response = (ParsedResponse) request.parseNetworkResponse(raw);
            request.addMarker("network-parse-complete");
            if (request.shouldCache && response.getCacheEntry() != null) {
                cache.put(request.getCacheKey(), response.getCacheEntry());
                request.addMarker("network-cache-written");
            }
            delivery.postResponse(request, response, null);
        } catch (RequestFailure e) {
            delivery.postError(request, request.parseNetworkError(e));
        } catch (Exception e) {
            delivery.postError(request, new RequestFailure(e));
        }
    }
}

package queue;

import android.os.Handler;
import android.os.Looper;

import app.requests.NetworkRequest2;
import cache.ResponseCache;
import requests.CacheDispatcher;
import requests.Delivery;
import requests.Network;
import requests.NetworkDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the Volley-copy request queue (RequestQueue): the cache and network queues, the
 * dispatcher threads (MultiStateHolder.addRequest starts them), the requests in flight and the
 * listeners told of each queued (0) and finished (5) request. Answers go to the main thread.
 */
public class RequestDispatchQueue implements NetworkRequest2.Finisher {
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final HashSet<NetworkRequest2> currentRequests = new HashSet<>();
    public final PriorityBlockingQueue<NetworkRequest2> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<NetworkRequest2> networkQueue = new PriorityBlockingQueue<>();
    public final ResponseCache cache;
    public final Network network;
    public final Delivery delivery;
    public final NetworkDispatcher[] networkDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;
    public final ArrayList<Object> finishedListeners = new ArrayList<>();

    public RequestDispatchQueue(ResponseCache cache, Network network) {
        this.cache = cache;
        this.network = network;
        this.delivery = new Delivery(new Handler(Looper.getMainLooper()));
    }

    public void sendRequestEvent(int event) {
        synchronized (finishedListeners) {
            for (Object listener : finishedListeners) ((RequestEventListener) listener).onRequestEvent(event);
        }
    }

    @Override
    public void finish(NetworkRequest2 request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        sendRequestEvent(5);
    }
}

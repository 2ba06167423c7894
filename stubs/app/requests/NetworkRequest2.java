package app.requests;

import app.util5.RawResponse;
import http.HttpLog;
import http.RequestFailure;
import retry.RequestRetryPolicy;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for the request base of the app's renamed copy of Volley (Request), missing from the
 * tree: method (0 GET, 1 POST), url, headers and body, its place in the queue, and cancelling.
 * A subclass parses the raw answer (parseNetworkResponse: the app's response holder) and hands
 * the result to its listener (deliverResponse).
 */
public abstract class NetworkRequest2 implements Comparable<NetworkRequest2> {
    public final int method;
    public final String url;
    public final ErrorListener errorListener;
    public final Object lock = new Object();
    public RequestRetryPolicy retryPolicy = new RequestRetryPolicy(2500, 1);
    /** The queue (queue.RequestDispatchQueue) that holds this request. */
    public Object requestQueue;
    public int sequence;
    public boolean shouldCache = true;
    public boolean canceled;
    public boolean responseDelivered;
    public CacheEntry cacheEntry;

    public NetworkRequest2(int method, String url, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public RequestRetryPolicy getTimeoutPolicy() {
        return retryPolicy;
    }

    public String getCacheKey() {
        return method == 0 ? url : method + "-" + url;
    }

    public void addMarker(String tag) {
        if (HttpLog.DEBUG) HttpLog.verbose("%s: %s", tag, url);
    }

    public void mark(String tag) {
        addMarker(tag);
    }

    public void cancel() {
        synchronized (lock) {
            canceled = true;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean hasHadResponseDelivered() {
        synchronized (lock) {
            return responseDelivered;
        }
    }

    public void markDelivered() {
        synchronized (lock) {
            responseDelivered = true;
        }
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public RequestFailure parseNetworkError(RequestFailure error) {
        return error;
    }

    /** The app's response holder (result, cache entry or error) for this raw answer. */
    public abstract Object parseNetworkResponse(RawResponse response);

    public abstract void deliverResponse(Object response);

    public void deliverError(RequestFailure error) {
        ErrorListener listener;
        synchronized (lock) {
            listener = errorListener;
        }
        if (listener != null) listener.onErrorResponse(error);
    }

    /** Leaves the queue (RequestQueue.finish). */
    public void finish(String tag) {
        addMarker(tag);
        if (requestQueue instanceof Finisher) ((Finisher) requestQueue).finish(this);
    }

    @Override
    public int compareTo(NetworkRequest2 other) {
        return Integer.compare(sequence, other.sequence);
    }

    /** What a queue does when one of its requests is done. */
    public interface Finisher {
        void finish(NetworkRequest2 request);
    }
}

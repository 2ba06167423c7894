/*
 * Keeps a running count of requests in a shared MultiStateHolder. Event 0 logs "New request" and
 * adds one; event 5 logs "Request finished" and subtracts one. Both log the count before the
 * change, and other codes are ignored.
 */
package app.network2;

import android.util.Log;

import app.network3.MultiStateHolder;

import analytics.json.FeatureTag;

public final class RequestCounter implements queue.RequestEventListener {
    public final MultiStateHolder counter;

    public RequestCounter(MultiStateHolder counter) {
        this.counter = counter;
    }

    @Override
    public final void onRequestEvent(int event) {
        String tag = FeatureTag.SERVER_REQUESTS.getLabel();
        if (event == 0) {
            Log.d(tag, "New request (" + counter.value + ")");
            counter.value++;
        } else if(event == 5) {
            Log.d(tag, "Request finished (" + counter.value + ")");
            counter.value--;
        }
    }
}

/*
 * Runnable that, when run, reports a playback event tagged with code 1006 to the ErrorCapture held
 * by an EventListenerHolder. The event carries the window index and the two time values captured
 * at construction, not values read at run time.
 */
package app.media.buffer;

import app.analytics.ErrorCapture;
import app.analytics.QuestionSource;
import app.collect.ListUtils;
import app.collect.LoadType;
import app.events.PlaybackEvent;
import app.food.BillingOverrideCallback;
import app.playback.PlaybackService;

public final class DeferredEventDispatch implements Runnable {
    public final EventListenerHolder owner;
    public final int windowIndex;
    public final long mediaTimeUs;
    public final long positionUs;

    public DeferredEventDispatch(EventListenerHolder owner, int windowIndex, long mediaTimeUs, long positionUs) {
        this.owner = owner;
        this.windowIndex = windowIndex;
        this.mediaTimeUs = mediaTimeUs;
        this.positionUs = positionUs;
    }

    @Override
    public final void run() {
        ErrorCapture errorCapture = this.owner.listener;
        PlaybackService playerStub = errorCapture.service;
        // An empty queue passes null to resolveSession; otherwise the element that
        // ListUtils.getElement picks from the queue is passed.
        QuestionSource resolveSession = errorCapture.resolveSession(((LoadType) playerStub.queue).isEmpty() ? null : (BillingOverrideCallback) ListUtils.getElement((LoadType) playerStub.queue));
        // The same resolved session is both the dispatch target and part of the event.
        errorCapture.dispatch(resolveSession, 1006, new PlaybackEvent(resolveSession, windowIndex, mediaTimeUs, positionUs));
    }
}

/*
 * Immutable holder pairing a throwable with its causing event object and a QuestSummaryDialog; the
 * constructor takes them in throwable, event, dialog order.
 */
package app.eventbus;

import app.quest.QuestSummaryDialog;

public final class SubscriberExceptionEvent {
    public final Object causingEvent;
    public final QuestSummaryDialog subscriber;
    public final Throwable throwable;

    public SubscriberExceptionEvent(Throwable th, Object obj, QuestSummaryDialog questSummaryDialog) {
        this.throwable = th;
        this.causingEvent = obj;
        this.subscriber = questSummaryDialog;
    }
}

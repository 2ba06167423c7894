/*
 * Pairs a Handler with the ErrorCapture listener it serves, plus a released flag that starts false
 * and is never set here.
 */
package app.media.buffer;

import android.os.Handler;
import app.analytics.ErrorCapture;

public final class EventListenerHolder {
    public final Handler handler;
    public final ErrorCapture listener;
    public boolean released;

    public EventListenerHolder(Handler handler, ErrorCapture listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

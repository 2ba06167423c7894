/*
 * Runnable that passes a session id and process state to one of two static GaugeManager methods,
 * chosen by kind, so either call can be handed to an executor.
 */
package perf;

import com.google.firebase.perf.session.gauges.GaugeManager;

import metrics.ProcessState;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager manager;
    public final String sessionId;
    public final ProcessState processState;

    /**
     * All fields are final, so a task keeps the session id and state it was created with.
     */
    public GaugeTask(GaugeManager manager, String sessionId, ProcessState processState, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    @Override
    public final void run() {
        // Kind 0 calls GaugeManager.d; any other value calls GaugeManager.a, each with the same
        // three arguments.
        switch (this.kind) {
            case 0:
                String sessionId = this.sessionId;
                ProcessState processState = this.processState;
                GaugeManager.d(this.manager, sessionId, processState);
                return;
            default:
                String sessionId2 = this.sessionId;
                ProcessState processState2 = this.processState;
                GaugeManager.a(this.manager, sessionId2, processState2);
                return;
        }
    }
}

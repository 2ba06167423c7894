package app.exec;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task on a handler's thread (kind 3: the REST client's delivery on
 * the main thread).
 */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

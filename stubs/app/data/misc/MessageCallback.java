package app.data.misc;

import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for Glide's ResourceRecycler callback (made-up name): message 1 releases the resource
 * it carries, posted when a release would have run re-entrantly.
 */
public final class MessageCallback implements Handler.Callback {
    private final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((LoadType) message.obj).release();
            return true;
        }
        return false;
    }
}

/*
 * Delivers pending posts on a Looper's thread through Android's Handler. enqueue queues a post and
 * sends a message only when none is outstanding, and handleMessage drains the queue in short time
 * slices. The posting flag records whether a message is pending or being handled, so a burst of
 * posts shares one message.
 */
package app.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.errors.InvalidSoundException;

import app.loader.PlaybackLoader;

public final class HandlerPoster extends Handler {
    public final ButtonClickListener eventBus;
    public final int maxMillisInLoop;
    public boolean posting;
    public final PlaybackLoader queue;

    public HandlerPoster(ButtonClickListener buttonClickListener, Looper looper) {
        super(looper);
        this.eventBus = buttonClickListener;
        // Time budget per handled message, in milliseconds. A longer drain yields back to the
        // looper with a fresh message instead of blocking it.
        this.maxMillisInLoop = 10;
        this.queue = new PlaybackLoader();
    }

    public final void enqueue(PairKey pairKey, Object obj) {
        PendingPost obtain = PendingPost.obtain(pairKey, obj);
        synchronized (this) {
            this.queue.push(obtain);
            // Only the first enqueue after an idle period sends a message; later ones rely on the
            // drain already scheduled.
            if (!this.posting) {
                this.posting = true;
                if (!sendMessage(obtainMessage())) {
                    throw new InvalidSoundException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            do {
                PendingPost pop = this.queue.pop();
                // The queue is popped again under the lock, so posting is cleared only when the
                // queue is still empty while enqueue cannot push.
                if (pop == null) {
                    synchronized (this) {
                        pop = this.queue.pop();
                        if (pop == null) {
                            this.posting = false;
                            return;
                        }
                    }
                }
                this.eventBus.dispatch(pop);
            } while (SystemClock.uptimeMillis() - uptimeMillis < this.maxMillisInLoop);
            if (!sendMessage(obtainMessage())) {
                throw new InvalidSoundException("Could not send handler message");
            }
            this.posting = true;
        } catch (Throwable th) {
            // Resetting posting lets the next enqueue send a new message after a failed dispatch
            // or send.
            this.posting = false;
            throw th;
        }
    }
}

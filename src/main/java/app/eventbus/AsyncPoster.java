/*
 * Runs a drain loop that hands each pending post from its PlaybackLoader to the bus's dispatch
 * method. It stops after about a second with no work, and running is false whenever run returns,
 * whether it idled out or was interrupted.
 */
package app.eventbus;

import app.loader.PlaybackLoader;

import java.util.logging.Level;

public final class AsyncPoster implements Runnable {
    public final ButtonClickListener eventBus;
    public volatile boolean running;
    public final PlaybackLoader queue = new PlaybackLoader();

    public AsyncPoster(ButtonClickListener buttonClickListener) {
        this.eventBus = buttonClickListener;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                PlaybackLoader playbackLoader = this.queue;
                PendingPost pendingPost;
                synchronized (playbackLoader) {
                    // The loop waits only when the head is empty. The wait releases the queue's
                    // monitor, and the one-second timeout bounds how long the loop idles.
                    if (((PendingPost) playbackLoader.head) == null) {
                        playbackLoader.wait(1000);
                    }
                    pendingPost = playbackLoader.pop();
                }
                if (pendingPost == null) {
                    // A final pop under this poster's lock decides shutdown, so running is cleared
                    // only after the queue was seen empty while holding that lock.
                    synchronized (this) {
                        pendingPost = this.queue.pop();
                        if (pendingPost == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.eventBus.dispatch(pendingPost);
            }
        } catch (InterruptedException e) {
            this.eventBus.logger.logThrown(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            this.running = false;
        }
    }
}

/*
 * Holds the player, the listener attached to it, the lifecycle owner and the observer registered
 * with that owner, so one dispose call can undo all of them together.
 */
package app.dratavio;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Undoes player setup when leaving composition. Removing the observer stops later ON_RESUME and
 * ON_PAUSE from reaching the player.
 */
public final class PlayerDisposable implements f1.k0_2 {
    public final ExoPlayer player;
    public final MuscleFocusMode listener;
    public final LifecycleOwner lifecycleOwner;
    public final PlayerLifecycleObserver lifecycleObserver;

    public PlayerDisposable(ExoPlayer player, MuscleFocusMode listener, LifecycleOwner lifecycleOwner, PlayerLifecycleObserver lifecycleObserver) {
        super();
        this.player = player;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        ExoPlayer player = (ExoPlayer) this.player;
        player.P(listener);
        player.O();
        // removeObserver matches by instance, so this must be the same observer object that was
        // registered; a different PlayerLifecycleObserver would stay attached.
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
    }

}

package app.dratavio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;

/**
 * Resumes on ON_RESUME and pauses on ON_PAUSE, only when playWhenReady is set. All other events are
 * ignored.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final boolean playWhenReady;
    public final ExoPlayer player;

    public PlayerLifecycleObserver(boolean playWhenReady, ExoPlayer player) {
        super();
        this.playWhenReady = playWhenReady;
        this.player = player;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ON_RESUME pairs with ON_PAUSE, so after a pause playback resumes even without a
        // stop and start.
        switch (event) {
            case ON_RESUME: {
                if (playWhenReady) {
                    ((Player) player).h();
                }
                break;
            }
            case ON_PAUSE: {
                if (playWhenReady) {
                    ExoPlayer player = (ExoPlayer) (Player) this.player;
                    player.d0();
                    player.a0(1, false);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

}

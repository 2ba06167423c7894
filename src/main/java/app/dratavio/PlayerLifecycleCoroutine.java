/*
 * A suspend lambda with two behaviours chosen by kind: kind 0 drives an ExoPlayer from a
 * show-video flag and a catalog exercise, and any other kind adds or removes a value in a
 * TrackFlow's items. Both kinds share the same Object slots. create copies the slots into a fresh
 * instance, and invoke runs that copy's invokeSuspend, which finishes in one step and returns
 * Unit.
 */
package app.dratavio;

import analytics.json.FeatureTag;
import android.util.Log;
import androidx.media3.exoplayer.ExoPlayer;
import app.animation.TrackFlow;
import app.teldavo.CatalogExercise;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import androidx.media3.common.Player;

// Kind 0 starts or pauses the video; any other kind adds or removes an item of a TrackFlow.
public final class PlayerLifecycleCoroutine extends qp.i_2 implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the player branch; create turns every other value into 1, the TrackFlow branch.
     */
    public final int kind;
    public final boolean $showVideo;
    /**
     * Holds a CatalogExercise for kind 0 and a TrackFlow otherwise; $exoPlayer likewise holds the
     * player for kind 0 and the item to add or remove otherwise.
     */
    public final Object $catalogExercise;
    public final Object $exoPlayer;

    public PlayerLifecycleCoroutine(boolean showVideo, Object catalogExercise, Object exoPlayer, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        $showVideo = showVideo;
        $catalogExercise = catalogExercise;
        $exoPlayer = exoPlayer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                // The casts throw ClassCastException if the stored objects do not match the kind.
                return new PlayerLifecycleCoroutine($showVideo, (CatalogExercise) $catalogExercise, (ExoPlayer) $exoPlayer, continuation, 0);
            }
            default: {
                return new PlayerLifecycleCoroutine($showVideo, (TrackFlow) $catalogExercise, $exoPlayer, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0: {
                return ((PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                return ((PlayerLifecycleCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pp.a_2 suspended = pp.a_2.COROUTINE_SUSPENDED;
        ti.b_2.u(result);
        switch (kind) {
            case 0: {
                Log.d(FeatureTag.FOLLOW_ALONG.getLabel(), "Video running=" + this.$showVideo);
                // Both a non-null exercise and showVideo are needed to reach h. For example, with
                // showVideo true and no exercise, the log line says running=true, but the code
                // still takes the else branch and calls d0 and a0(1, false).
                if ((CatalogExercise) $catalogExercise != null && $showVideo) {
                    ((Player) (ExoPlayer) $exoPlayer).h();
                } else {
                    ExoPlayer player = (ExoPlayer) (Player) (ExoPlayer) $exoPlayer;
                    player.d0();
                    player.a0(1, false);
                }
                break;
            }
            default: {
                // showVideo true adds $exoPlayer to items and false removes it; the same value
                // must be passed for the removal to match the earlier add.
                if ($showVideo) {
                    ((TrackFlow) $catalogExercise).items.add($exoPlayer);
                } else {
                    ((TrackFlow) $catalogExercise).items.remove($exoPlayer);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

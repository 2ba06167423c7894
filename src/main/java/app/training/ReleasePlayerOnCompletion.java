/*
 * Completion listener that releases each MediaPlayer once it finishes playing.
 */
package app.training;

import android.media.MediaPlayer;

public final class ReleasePlayerOnCompletion implements MediaPlayer.OnCompletionListener {
  @Override
  public final void onCompletion(MediaPlayer player) {
    player.release();
  }
}

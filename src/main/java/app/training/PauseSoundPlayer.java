/*
 * Plays a PauseSound at the volume stored under that sound's preference key, with a one-second
 * throttle between plays. The constructor also subscribes this player, by reference to
 * onPauseTimerChanged, to the training repository's state holder.
 */
package app.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;

import analytics.json.FeatureTag;
import app.refs.ReferenceDispatcher;
import app.training2.TrainingRepository;
import app.util3.MultiTypeHolder;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

public final class PauseSoundPlayer {
  public final Context context;
  public static PauseSoundPlayer instance;
  public long lastPlayTimeMillis;

  public PauseSoundPlayer(CoreAct context) {
    this.context = context;

    ((MultiTypeHolder)TrainingRepository.syncer.stateHolder).subscribeWithCallback(this, null,
        new ReferenceDispatcher(1, this, PauseSoundPlayer.class, "onPauseTimerChanged", "onPauseTimerChanged(Lde/pelnomex/tim/pelnomex/mfc_act/training/logic/PauseTimerState;)V", 0, 2));
  }

  public final void play(PauseSound pauseSound) {
    long minIntervalMillis = 1000;
    // Any call within 1000 ms of the last accepted play is dropped: a call at 10,500 after one at
    // 10,000 returns, while one at 11,001 goes on.
    if(System.currentTimeMillis() - lastPlayTimeMillis <= minIntervalMillis) {
      return;
    }

    // The timestamp is taken before the volume check, so a muted sound still starts a new throttle
    // window.
    lastPlayTimeMillis = System.currentTimeMillis();
    // Usage 1 is AudioAttributes.USAGE_MEDIA.
    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(1).build();
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppController.instance);
    String soundSharedPrefName = pauseSound.getSoundSharedPrefName();
    // Volume is a percentage that defaults to 50, and at 0 nothing plays; 50 becomes 0.5f for both
    // channels.
    int vol = pref.getInt(soundSharedPrefName, 50);
    FeatureTag tag = FeatureTag.PAUSE_BELL;

    Log.d(tag.getLabel(), "soundSharedPrefName=$" + pauseSound.getSoundSharedPrefName() + " vol=" + vol);
    if(vol > 0) {
      float mediaVolume = vol * 0.01f;
      Log.d(tag.getLabel(), "soundSharedPrefName=" + pauseSound.getSoundSharedPrefName() + " mediaVol=" + mediaVolume);

      int sound = pauseSound.getSound();
      int audioSessionId = pauseSound.getAudioSessionId();
      MediaPlayer mediaPlayer = MediaPlayer.create(context, sound, audioAttributes, audioSessionId);
      // MediaPlayer.create returns null when no player can be made, and that sound is then skipped
      // silently.
      if(mediaPlayer == null) {
        return;
      }

      mediaPlayer.setVolume(mediaVolume, mediaVolume);
      // Each play gets its own player, which ReleasePlayerOnCompletion frees once playback ends.
      mediaPlayer.setOnCompletionListener(new ReleasePlayerOnCompletion());
      mediaPlayer.start();
    }
  }
}

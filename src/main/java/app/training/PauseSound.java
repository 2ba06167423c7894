/*
 * Two pause sounds, each bundling a raw audio resource, the preference key that holds its volume,
 * and the audio session id that PauseSoundPlayer passes to MediaPlayer.create. The two use
 * different volume keys, so each volume is set separately.
 */
package app.training;

import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum PauseSound {
  TIME_OVER(R.raw.follow_along_workout_start, "soundVol", 0),
  TIME_LITTLE_LEFT(R.raw.bell_littletimeleft, "soundVol2", 1);

  private final int sound;
  private final String soundSharedPrefName;
  private final int audioSessionId;
  private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

  private PauseSound(int sound, String soundSharedPrefName, int audioSessionId) {
    this.sound = sound;
    this.soundSharedPrefName = soundSharedPrefName;
    this.audioSessionId = audioSessionId;
  }

  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  public final int getAudioSessionId() {
    return audioSessionId;
  }

  public final int getSound() {
    return sound;
  }

  public final String getSoundSharedPrefName() {
    return soundSharedPrefName;
  }
}

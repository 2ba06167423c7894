package app.training;

import kotlin.enums.EnumEntries;

public enum TrainingState {
  NOT_STARTED,
  PAUSED,
  RUNNING,
  PREVIOUS_WEEK,
  FINISHED;

  /**
   * Built once from values() when the enum class initialises.
   */
  private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
  public static final DayStateResolver Companion = new DayStateResolver();

  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}

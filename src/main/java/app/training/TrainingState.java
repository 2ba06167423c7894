/*
 * Training day states. resolveState hands the day and its current-week flag to
 * DayStateResolver.INSTANCE, which is also exposed as Companion, and returns that resolver's
 * answer.
 */
package app.training;

import kotlin.enums.EnumEntries;

public enum TrainingState {
  NOT_STARTED,
  PAUSED,
  RUNNING,
  PREVIOUS_WEEK,
  FINISHED;

  private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
  public static final DayStateResolver Companion = DayStateResolver.INSTANCE;

  /**
   * The state of a training day, as DayStateResolver works it out.
   */
  public static TrainingState resolveState(de.talmeria.common.data.training.TrainingDay trainingDay, boolean isCurrentWeek) {
    return Companion.resolveState(trainingDay, isCurrentWeek);
  }

  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}

package app.cues;

import f9.a_2;

import ki.h0_2;

/**
 * Keeps timed {@link f9.a_2 cues} and tells which cues apply at a given time. For example:
 * <ul>
 *   <li>{@link ArrayCueTimeline} merges all cues that are active at a time.
 *   <li>{@link SortedCueTimeline} uses the latest cue that started at or before a time.
 * </ul>
 */
public interface CueTimeline {

  /**
   * Adds a cue to the timeline.
   *
   * @param cue A cue to add to this timeline.
   * @param currentTimeUs The current time.
   * @return Whether the cue applies at {@code currentTimeUs}.
   */
  boolean addCue(a_2 cue, long currentTimeUs);

  /**
   * Removes all cues from the timeline.
   */
  void clear();

  /**
   * Gets the cues to render for a given time.
   *
   * @param timeUs The time to look up.
   * @return The cues to render at the given time.
   */
  h0_2 getCuesAt(long timeUs);

  /**
   * Returns the time of the next potential change to the cues, strictly greater than {@code
   * timeUs}, or {@link Long#MIN_VALUE} if there is no potential change.
   *
   * @param timeUs The time to look from.
   * @return The next time at which the cues to render may change, or {@link Long#MIN_VALUE} if
   *     no further change is expected.
   */
  long getNextBoundary(long timeUs);

  /**
   * Returns the latest time less than or equal to {@code timeUs} at which the cues to render
   * changed, or {@code -9223372036854775807L} if there is no such time.
   */
  long getPreviousBoundary(long timeUs);

  /**
   * Removes cues that are no longer needed for rendering at or after {@code timeUs}.
   */
  void removeCuesBefore(long timeUs);
}

/*
 * Keeps all cues in one list ordered by b and counts a cue as active at timeUs when b <= timeUs <
 * d, so several cues can be active at once. addCue inserts each cue in b order. The lookups and
 * removal scan from the front and stop at the first cue that starts after the given time, so they
 * depend on that order. getCuesAt gathers every covering cue and passes the group with cueOrdering
 * to h0_2.B before collecting each entry's a.
 */
package app.cues;

import f9.a_2;

import java.util.ArrayList;

import ki.a0_2;
import ki.e0_2;
import ki.h0_2;
import ki.q_2;
import ki.v0;
import ki.x0;

public final class ArrayCueTimeline implements CueTimeline {

  /**
   * Built once and shared by every instance; getCuesAt passes it to h0_2.B together with the
   * covering cues.
   */
  public static final a0_2 cueOrdering =
      new a0_2(
          new q_2(new a8.c_2(28), v0.y),
          new q_2(new a8.c_2(29), v0.z));

  public final ArrayList<a_2> cues;

  public ArrayCueTimeline() {
    this.cues = new ArrayList<>();
  }

  @Override
  public final long getNextBoundary(long timeUs) {
    // Starts at the no-time sentinel so that the first candidate is taken as is; if the sentinel
    // is still there after the scan, the return turns it into Long.MIN_VALUE.
    long nextBoundaryUs = -9223372036854775807L;
    // Example with cues (b,d) of (0,5), (2,8) and (10,12) at timeUs 3: the first two cover 3 and
    // give min(5,8)=5, and the third starts after 3 and gives min(5,10)=5. The scan then stops, so
    // 5 is returned.
    for (int i = 0; i < cues.size(); i++) {
      long cueStartTimeUs = cues.get(i).b;
      long cueEndTimeUs = cues.get(i).d;
      if (timeUs >= cueStartTimeUs) {
        if (timeUs < cueEndTimeUs) {
          nextBoundaryUs =
              nextBoundaryUs == -9223372036854775807L
                  ? cueEndTimeUs
                  : Math.min(nextBoundaryUs, cueEndTimeUs);
        }
      } else {
        nextBoundaryUs =
            nextBoundaryUs == -9223372036854775807L
                ? cueStartTimeUs
                : Math.min(nextBoundaryUs, cueStartTimeUs);
        // Since cues are sorted by start time, no other cue should have a smaller boundary.
        break;
      }
    }
    return nextBoundaryUs != -9223372036854775807L ? nextBoundaryUs : Long.MIN_VALUE;
  }

  @Override
  public final boolean addCue(a_2 cue, long currentTimeUs) {
    long cueStartTimeUs = cue.b;
    // Both b and c must be set; a sentinel value fails the check before the list is changed.
    k7.f_2.j(cueStartTimeUs != -9223372036854775807L);
    k7.f_2.j(cue.c != -9223372036854775807L);
    // Looks only at whether the new cue itself covers currentTimeUs, not at other cues.
    boolean shouldNotify = cueStartTimeUs <= currentTimeUs && currentTimeUs < cue.d;
    // Scans from the end and inserts after the last cue whose b is not larger. Cues with equal b
    // therefore keep their arrival order, and in-order appends stop at the first check. If no cue
    // qualifies, the new cue goes to the front.
    for (int i = cues.size() - 1; i >= 0; i--) {
      if (cueStartTimeUs >= cues.get(i).b) {
        cues.add(i + 1, cue);
        return shouldNotify;
      }
    }
    cues.add(0, cue);
    return shouldNotify;
  }

  @Override
  public final h0_2 getCuesAt(long timeUs) {
    // With an empty list, or a time before the first b, no cue can cover timeUs, so the scan is
    // skipped.
    if (cues.isEmpty() || timeUs < cues.get(0).b) {
      return x0.B;
    }
    java.util.List<a_2> cuesAtCurrentTimeUs = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      a_2 cue = cues.get(i);
      if (timeUs >= cue.b && timeUs < cue.d) {
        cuesAtCurrentTimeUs.add(cue);
      }
      if (timeUs < cue.b) {
        // Since the cues are sorted by start time, any cues after this point are not relevant.
        break;
      }
    }
    // The matches go with cueOrdering to h0_2.B. The a of each resulting entry is added, in that
    // order, to a builder from h0_2.s, and g() produces the returned value.
    x0 sortedCues = h0_2.B(
        cueOrdering,
        cuesAtCurrentTimeUs);
    e0_2 cues = h0_2.s();
    for (int i = 0; i < sortedCues.A; i++) {
      cues.d(((a_2) sortedCues.get(i)).a);
    }
    return cues.g();
  }

  @Override
  public final void clear() {
    cues.clear();
  }

  @Override
  public final long getPreviousBoundary(long timeUs) {
    if (cues.isEmpty() || timeUs < cues.get(0).b) {
      return -9223372036854775807L;
    }
    // Seeds with the first cue's b, which is at most timeUs here. Example with cues (0,5), (2,8)
    // at timeUs 6: the first cue has ended, so 5 is taken; the second has only started, so
    // max(5,2) keeps 5.
    long previousBoundaryUs = cues.get(0).b;
    for (int i = 0; i < cues.size(); i++) {
      long cueStartTimeUs = cues.get(i).b;
      long cueEndTimeUs = cues.get(i).d;
      if (cueEndTimeUs <= timeUs) {
        previousBoundaryUs = Math.max(previousBoundaryUs, cueEndTimeUs);
      } else if (cueStartTimeUs <= timeUs) {
        previousBoundaryUs = Math.max(previousBoundaryUs, cueStartTimeUs);
      } else {
        // Since the cues are sorted by start time, any further cues are not relevant.
        break;
      }
    }
    return previousBoundaryUs;
  }

  @Override
  public final void removeCuesBefore(long timeUs) {
    for (int i = 0; i < cues.size(); i++) {
      long cueStartTimeUs = cues.get(i).b;
      // Drops a cue only when timeUs is strictly past both its b and its d; i-- revisits the index
      // that now holds the next cue. Example: at timeUs 6, cue (0,5) is removed and (2,8) stays.
      if ((timeUs > cueStartTimeUs) && (timeUs > cues.get(i).d)) {
        cues.remove(i);
        i--;
      } else if (timeUs < cueStartTimeUs) {
        // Since the cues are sorted by start time, cues after this point cannot be removed.
        break;
      }
    }
  }

}

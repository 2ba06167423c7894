/*
 * Keeps cues in a list ordered by b, where only the most recently started cue applies at a given
 * time. A d equal to the no-time sentinel leaves that cue open until the next one starts. addCue
 * inserts in b order, and indexAfter, getCuesAt, removeCuesBefore and both boundary methods read
 * the list assuming that order. add and addSpread append to the same list without ordering it, and
 * getTargetClasses reads its entries as md.b_2 pairs.
 */
package app.cues;

import f9.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import ki.h0_2;
import ki.r_2;
import ki.x0;

public final class SortedCueTimeline implements CueTimeline {

  public final ArrayList<a_2> cues;

  /**
   * capacity only sets the list's initial capacity; the timeline starts empty.
   */
  public SortedCueTimeline(int capacity) {
    this.cues = new ArrayList<>(capacity);
  }

  @Override
  public long getNextBoundary(long timeUs) {
    if (cues.isEmpty()) {
      return Long.MIN_VALUE;
    }
    // Before the first cue starts, the first b is the next change.
    if (timeUs < cues.get(0).b) {
      return cues.get(0).b;
    }
    // Finds the first cue that starts after timeUs. The cue before it is the one that applies at
    // timeUs, and its d wins only if it falls strictly between timeUs and that start. Example with
    // cues (0,4) and (10, unset): timeUs 2 gives 4 and timeUs 5 gives 10.
    for (int i = 1; i < cues.size(); i++) {
      long cueStartTimeUs = cues.get(i).b;
      if (timeUs < cueStartTimeUs) {
        long overlappingCueEndTimeUs = cues.get(i - 1).d;
        long nextBoundaryUs =
            overlappingCueEndTimeUs != -9223372036854775807L
                    && overlappingCueEndTimeUs > timeUs
                    && overlappingCueEndTimeUs < cueStartTimeUs
                ? overlappingCueEndTimeUs
                : cueStartTimeUs;
        // Since cues are sorted by start time, no other cue should have a smaller boundary.
        return nextBoundaryUs;
      }
    }
    // Once timeUs is past every start, only the end of the last cue is left. If that end is unset
    // or already reached, there is no further change.
    long lastCueEndTimeUs = ((a_2) r_2.j(cues)).d;
    if (lastCueEndTimeUs != -9223372036854775807L && timeUs < lastCueEndTimeUs) {
      return lastCueEndTimeUs;
    }
    return Long.MIN_VALUE;
  }

  @Override
  public boolean addCue(a_2 cue, long currentTimeUs) {
    long cueStartTimeUs = cue.b;
    k7.f_2.j(cueStartTimeUs != -9223372036854775807L);
    // True when the new cue, on its own, has started and not yet ended at currentTimeUs.
    boolean shouldNotify =
        cueStartTimeUs <= currentTimeUs
            && (cue.d == -9223372036854775807L || currentTimeUs < cue.d);
    for (int i = cues.size() - 1; i >= 0; i--) {
      if (cueStartTimeUs >= cues.get(i).b) {
        cues.add(i + 1, cue);
        return shouldNotify;
      } else if (cues.get(i).b <= currentTimeUs) {
        shouldNotify = false;
      }
    }
    cues.add(0, cue);
    return shouldNotify;
  }

  @Override
  public h0_2 getCuesAt(long timeUs) {
    // Only the cue just before this index can apply, because it is the latest cue with b <=
    // timeUs.
    int indexAfterCuesAtCurrentTimeUs = indexAfter(timeUs);
    if (indexAfterCuesAtCurrentTimeUs == 0) {
      return x0.B;
    }
    a_2 cueAtCurrentTimeUs = cues.get(indexAfterCuesAtCurrentTimeUs - 1);
    if (cueAtCurrentTimeUs.d != -9223372036854775807L && timeUs >= cueAtCurrentTimeUs.d) {
      return x0.B;
    }
    // Returns that cue's a unchanged, without merging it with other cues.
    return cueAtCurrentTimeUs.a;
  }

  @Override
  public void clear() {
    cues.clear();
  }

  @Override
  public long getPreviousBoundary(long timeUs) {
    if (cues.isEmpty() || timeUs < cues.get(0).b) {
      return -9223372036854775807L;
    }
    // Example with cues (0,4) and (10, unset): timeUs 10 matches a start and returns 10. timeUs 6
    // returns the earlier cue's end, 4. timeUs 3 comes before that end and returns its start, 0.
    for (int i = 1; i < cues.size(); i++) {
      long cueStartTimeUs = cues.get(i).b;
      if (timeUs == cueStartTimeUs) {
        return cueStartTimeUs;
      } else if (timeUs < cueStartTimeUs) {
        long overlappingCueEndTimeUs = cues.get(i - 1).d;
        return overlappingCueEndTimeUs != -9223372036854775807L && overlappingCueEndTimeUs <= timeUs
            ? overlappingCueEndTimeUs
            : cues.get(i - 1).b;
      }
    }
    long lastCueEndTimeUs = ((a_2) r_2.j(cues)).d;
    return lastCueEndTimeUs != -9223372036854775807L && timeUs >= lastCueEndTimeUs
        ? lastCueEndTimeUs
        : ((a_2) r_2.j(cues)).b;
  }

  @Override
  public void removeCuesBefore(long timeUs) {
    int indexAfterCuesAtCurrentTimeUs = indexAfter(timeUs);
    if (indexAfterCuesAtCurrentTimeUs == 0) {
      return;
    }
    a_2 overlappingCue = cues.get(indexAfterCuesAtCurrentTimeUs - 1);
    long overlappingCueEndTimeUs = overlappingCue.d;
    // Keeps the latest started cue when it is open-ended or its d >= timeUs, and drops everything
    // before it. Example with starts 0, 5 and 10, where the cue at 5 ends at 9, and timeUs 7:
    // indexAfter gives 2, so only the cue at 0 is removed.
    int firstCueIndexToKeep =
        overlappingCueEndTimeUs == -9223372036854775807L || overlappingCueEndTimeUs >= timeUs
            ? indexAfterCuesAtCurrentTimeUs - 1
            : indexAfterCuesAtCurrentTimeUs;
    cues.subList(0, firstCueIndexToKeep).clear();
  }

  public void add(Object o) {
    ((ArrayList) cues).add(o);
  }

  /** Adds the elements of an array, collection, iterable or iterator. */
  public void addSpread(Object o) {
    // A null is ignored and an empty array adds nothing. Collections go through addAll, while
    // iterables and iterators are walked one element at a time. Any other type throws
    // UnsupportedOperationException naming its class.
    if (o != null) {
      ArrayList items = cues;
      if (o instanceof Object[]) {
        Object[] array = (Object[]) o;
        if (array.length > 0) {
          items.ensureCapacity(items.size() + array.length);
          Collections.addAll(items, array);
          return;
        }
      } else {
        if (o instanceof Collection) {
          items.addAll((Collection) o);
          return;
        }
        if (o instanceof Iterable) {
          for (Object element : (Iterable) o) {
            items.add(element);
          }
        } else {
          if (!(o instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread "
                + String.valueOf(o.getClass()));
          }
          Iterator iterator = (Iterator) o;
          while (iterator.hasNext()) {
            items.add(iterator.next());
          }
        }
      }
    }
  }

  public int indexAfter(long timeUs) {
    // Linear scan that returns the first index whose b exceeds timeUs, or size() if there is none.
    // Example with starts 0, 5 and 10 at timeUs 5: returns 2.
    for (int cueIndex = 0; cueIndex < cues.size(); cueIndex++) {
      a_2 cue = cues.get(cueIndex);
      if (timeUs < cue.b) {
        return cueIndex;
      }
    }
    return cues.size();
  }

  /** Returns the target classes reachable from {@code fromClass} that fit {@code toClass}. */
  public synchronized ArrayList getTargetClasses(Class fromClass, Class toClass) {
    ArrayList list = new ArrayList<>();
    // When fromClass already fits toClass, only toClass is returned and the list is not read.
    if (toClass.isAssignableFrom(fromClass)) {
      list.add(toClass);
      return list;
    }
    for (md.b_2 entry : (ArrayList<md.b_2>) (ArrayList) cues) {
      // Collects each entry's b when its a accepts fromClass and b itself fits toClass, skipping
      // duplicates.
      if (entry.a.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.b)
          && !list.contains(entry.b)) {
        list.add(entry.b);
      }
    }
    return list;
  }

  /**
   * Every kind ends with an empty cues list, and the boolean is never read.
   */
  public SortedCueTimeline(int kind, boolean unused) {
    switch (kind) {
      case 1:
        cues = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        return;
      case 3:
        cues = new ArrayList<>();
        return;
      case 4:
        cues = new ArrayList<>();
        return;
      default:
        cues = new ArrayList<>();
        return;
    }
  }

}

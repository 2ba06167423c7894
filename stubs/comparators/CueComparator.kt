// Stand-in (made-up name): orders timed cues by start time (kind 23: the subtitle's bottom cues).
package comparators

import webvtt.TimedCue

class CueComparator(private val kind: Int) : Comparator<TimedCue> {
    override fun compare(a: TimedCue, b: TimedCue): Int = a.startTimeUs.compareTo(b.startTimeUs)
}

// Stand-in: media3's subtitle parser interface and its output (SubtitleParser, OutputOptions,
// CuesWithTiming) under the made-up names of the parsers in onboarding2.TaskHolder.
package subtitle

import media.Receiver

interface CueParser {
    fun parse(bytes: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Receiver)

    /** How new cues replace earlier ones (2: replace all). */
    fun getReplacementBehavior(): Int
}

/** Which cues to output (all of them here). */
class ParseOptions

/** Cues with their start and duration in microseconds (the minimum long: unknown). */
class TimedCues(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<*>)

/** A decoded subtitle: cue times and the cues active at a time (MultiTypeHolder kind 12). */
interface Subtitle {
    fun getNextEventTimeIndex(timeUs: Long): Int
    fun getEventTimeCount(): Int
    fun getEventTime(index: Int): Long
    fun getCues(timeUs: Long): List<Any?>
}

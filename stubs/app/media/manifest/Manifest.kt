// Stand-in: the DASH manifest model and parser seam (media3's DashManifest, Period, AdaptationSet,
// Representation, StreamKey, ParsingLoadable.Parser) under the names PlaybackLoader's manifest
// filter uses; media3's DASH module is not in the build. Plain holders: the filter does the work.
package app.media.manifest

import android.net.Uri
import app.media.upstream.ParseOptions

class Representation

class AdaptationSet(
    @JvmField val id: Long,
    @JvmField val type: Int,
    @JvmField val representations: List<Representation>,
    @JvmField val accessibilityDescriptors: List<Any?>,
    @JvmField val essentialProperties: List<Any?>,
    @JvmField val supplementalProperties: List<Any?>,
)

class Period(
    @JvmField val id: String?,
    @JvmField val startMs: Long,
    @JvmField val adaptationSets: List<AdaptationSet>,
    @JvmField val eventStreams: List<Any?>,
)

/** A manifest: its timing fields and periods; a period lasts until the next one starts. */
class Manifest(
    @JvmField val type: Long,
    @JvmField val durationUs: Long,
    @JvmField val dynamic: Boolean,
    @JvmField val minBufferTimeUs: Long,
    @JvmField val minUpdatePeriodUs: Long,
    @JvmField val timeShiftBufferDepthUs: Long,
    @JvmField val suggestedPresentationDelayUs: Long,
    @JvmField val publishTimeMs: Long,
    @JvmField val utcTiming: Any?,
    @JvmField val location: Uri?,
    @JvmField val serviceDescription: Any?,
    @JvmField val programInfo: Any?,
    @JvmField val periods: List<Period>,
) {
    fun getPeriod(index: Int): Period = periods[index]

    /** The period's length; the last one lasts until the manifest's end (unknown stays unknown). */
    fun getPeriodDurationUs(index: Int): Long =
        if (index == periods.size - 1) {
            if (durationUs == TIME_UNSET) TIME_UNSET else durationUs - periods[index].startMs
        } else {
            periods[index + 1].startMs - periods[index].startMs
        }

    companion object {
        const val TIME_UNSET = -9223372036854775807L
    }
}

/** Reads a manifest from the stream of [uri]. */
fun interface ManifestParser {
    fun parse(uri: Uri, options: ParseOptions): Any
}

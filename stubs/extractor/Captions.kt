// Stand-ins (made-up names): media3's SEI caption reader, a stream's sample metadata and the
// time-to-sample converter (DelegatingCallback kinds 11 and the seek map).
package extractor

import mediautil.ParsableBytes

object CaptionSeiReader {
    @JvmStatic
    fun consumeMessage(timeUs: Long, data: ParsableBytes, outputs: Array<TrackOutput?>) {}

    @JvmStatic
    fun consumeUserData(timeUs: Long, data: ParsableBytes, outputs: Array<TrackOutput?>) {}
}

class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)

interface TimeConverter {
    fun convert(timeUs: Long): Long
}

// Stand-in (made-up name): media3's TS section payload reader (MultiTypeHolder kind 19).
package ts

import extractor.ExtractorOutput
import mediautil.ParsableByteArray
import mediautil.TimestampAdjuster
import tsreader.TrackIdGenerator

interface SectionPayloadReader {
    fun init(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator)
    fun consume(data: ParsableByteArray)
}

// Stand-ins (made-up names): media3's extractor output and track output as the TS section reader
// (MultiTypeHolder kind 19) writes samples to them.
package extractor

import mediaformat.Format
import mediautil.ParsableByteArray

interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

interface TrackOutput {
    fun format(format: Format)
    fun sampleData(length: Int, data: ParsableByteArray)
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

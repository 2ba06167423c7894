// Stand-in (made-up name): hands out TS track ids.
package tsreader

class TrackIdGenerator(private val firstId: Int, private val increment: Int) {
    /**
     * Unlike media3, whose getTrackId throws until generateNewId runs, this field can be read at
     * once and then holds Int.MIN_VALUE.
     */
    @JvmField var trackId: Int = Int.MIN_VALUE

    fun generateNewId() {
        trackId = if (trackId == Int.MIN_VALUE) firstId else trackId + increment
    }

    fun ensureInitialized() {
        check(trackId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}

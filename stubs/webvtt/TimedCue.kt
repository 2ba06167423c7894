// Stand-ins (made-up names): a WebVTT cue with its times, and the cue and its builder.
package webvtt

class CueBuilder {
    @JvmField var text: CharSequence? = null
    @JvmField var line: Float = -3.4028235E38f
    @JvmField var lineType: Int = Int.MIN_VALUE

    fun build(): Cue = Cue(text, line, lineType)
}

class Cue(@JvmField val text: CharSequence?, @JvmField val line: Float, @JvmField val lineType: Int) {
    fun buildUpon(): CueBuilder = CueBuilder().also {
        it.text = text
        it.line = line
        it.lineType = lineType
    }
}

class TimedCue(@JvmField val cue: Cue, @JvmField val startTimeUs: Long, @JvmField val endTimeUs: Long)

// Stand-in (made-up name): a group of subtitle cues at one time.
package text

class SubtitleGroup(@JvmField val cues: List<Any?>, @JvmField val presentationTimeUs: Long)

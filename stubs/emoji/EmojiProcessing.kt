// Stand-ins (made-up names) for emoji2's text-processing internals that MultiTypeHolder kind 6 (the
// emoji processor) walks: the code point tree, an emoji's metadata with its glyph-check cache, the
// span type and the callbacks.
package emoji

import android.text.TextPaint
import android.util.SparseArray


/** One emoji's metadata: its table in the font's metadata and the cached glyph check (bits 0-1). */
class EmojiMetadata(private val table: MetadataList) {
    @JvmField
    var cacheFlags: Int = 0

    fun table(): EmojiTable = EmojiTable(table)
}

/** A metadata table as the glyph check reads it. */
class EmojiTable(private val list: MetadataList) {
    val buffer: Any? get() = list.buffer
    val position: Int get() = list.position

    fun fieldOffset(vtableOffset: Int): Int = list.offsetOf(vtableOffset)
}

/** The span that marks an emoji in text. */
open class EmojiSpan

/** Receives each emoji the processor finds. */
interface EmojiSpanCallback {
    fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadata?): Boolean
    fun result(): Any?
}

/** Whether the platform font already draws a sequence. */
interface GlyphChecker

class DefaultGlyphChecker : GlyphChecker {
    @JvmField
    val paint = TextPaint()

    companion object {
        @JvmField
        val stringBuilder = ThreadLocal<StringBuilder?>()
    }
}

/** Marks the emoji of one excluded sequence (kind 6's constructor passes each sequence). */
class MarkExclusionCallback(private val sequence: String, private val unused: Byte) : EmojiSpanCallback {
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadata?): Boolean {
        if (start == 0 && end == sequence.length && metadata != null) {
            metadata.cacheFlags = metadata.cacheFlags or 4
        }
        return false
    }

    override fun result(): Any? = null
}


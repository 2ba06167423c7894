// Stand-in: the emoji metadata of an emoji font (emoji2's MetadataList flatbuffer table) under a
// made-up name, read through its vtable: a field's offset is 0 when the table lacks it. The
// entries and the code point tree (emoji/Emoji.kt) read it for onboarding2.TaskHolder kind 21.
package emoji

import java.nio.ByteBuffer

class MetadataList() {
    @JvmField var buffer: Any? = null
    @JvmField var position: Int = 0
    @JvmField var vtableStart: Int = 0
    @JvmField var vtableSize: Int = 0

    constructor(buffer: ByteBuffer, tablePosition: Int) : this() {
        this.buffer = buffer
        position = tablePosition
        vtableStart = tablePosition - buffer.getInt(tablePosition)
        vtableSize = buffer.getShort(vtableStart).toInt()
    }

    /** The offset of field [vtableOffset] from the table, 0 when the table lacks it. */
    fun offsetOf(vtableOffset: Int): Int =
        if (vtableOffset < vtableSize) (buffer as ByteBuffer).getShort(vtableStart + vtableOffset).toInt() else 0

    /** Element [index] of the vector of tables in field [vtableOffset]. */
    fun tableAt(vtableOffset: Int, index: Int): MetadataList {
        val buf = buffer as ByteBuffer
        val field = position + offsetOf(vtableOffset)
        val element = field + buf.getInt(field) + 4 + index * 4
        return MetadataList(buf, element + buf.getInt(element))
    }

    /** Element [index] of the vector of ints in field [vtableOffset]. */
    fun intAt(vtableOffset: Int, index: Int): Int {
        val buf = buffer as ByteBuffer
        val field = position + offsetOf(vtableOffset)
        return buf.getInt(field + buf.getInt(field) + 4 + index * 4)
    }
}

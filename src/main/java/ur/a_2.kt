@file:JvmName("a_2")

package ur

import tr.c0_2
import tr.i_2
import tr.x_2

/**
 * Hex digits indexed by nibble value, so a[10] is 'a' and a[15] is 'f'.
 */
@JvmField
val a: ByteArray = "0123456789abcdef".toByteArray(hq.a_2.a)

/**
 * newline is the offset of the line-end byte. A '\r' just before it is dropped as well. For
 * example, "ab\r\n" with newline 3 returns "ab" and skips 2 bytes.
 */
fun i_2.a(newline: Long): String =
    when {
        // The newline > 0 test keeps the lookback from reading offset -1.
        newline > 0 && e(newline - 1).toInt() == '\r'.code -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = A(newline - 1L, hq.a_2.a)
            skip(2L)
            result
        }

        else -> {
            // Read everything until the line end, then skip that single byte.
            val result = A(newline, hq.a_2.a)
            skip(1L)
            result
        }
    }

@Suppress("DuplicatedCode")
fun i_2.b(
    options: x_2,
    selectTruncated: Boolean,
): Int {
    // With no head segment the result is -2 if truncation is reported, otherwise -1.
    val head = x ?: return if (selectTruncated) -2 else -1

    var s: c0_2? = head
    var data: ByteArray = head.a
    // Only local positions advance, so nothing is consumed from the buffer.
    var pos = head.b
    var limit = head.c

    // Each node holds a step and a prefix index. A negative step is followed by -step bytes to
    // scan and one result. A positive step is followed by step choice bytes and then step results.
    // A result >= 0 is the answer; a negative result is minus the next node's index.
    val trie = options.y
    var trieIndex = 0
    var prefixIndex = -1

    navigateTrie@
    while (true) {
        val nextStep = trie[trieIndex++]

        val prefixIndexCandidate = trie[trieIndex++]
        if (prefixIndexCandidate != -1) {
            prefixIndex = prefixIndexCandidate
        }

        // This is checked after the node's prefix index is taken, so a prefix ending exactly at
        // the end of the data still counts.
        if (s == null) break

        if (nextStep < 0) {
            // Scan through the byte range.
            val byteRangeLimit = trieIndex + -nextStep

            while (true) {
                val b = data[pos++].toInt() and 0xff

                val scanByte = trie[trieIndex++]
                if (b != scanByte) return prefixIndex

                val scanComplete = trieIndex == byteRangeLimit

                // The segments form a ring, so coming back to head means the data is used up.
                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    data = s.a
                    limit = s.c
                    if (s === head) {
                        // Ran out of data before the byte range was fully matched.
                        if (!scanComplete) break@navigateTrie
                        s = null // This was the last segment.
                    }
                }

                if (scanComplete) {
                    val result = trie[trieIndex]
                    if (result >= 0) return result
                    trieIndex = -result
                    continue@navigateTrie
                }
            }
        } else {
            // Linear search for the next byte that has a match.
            val b = data[pos++].toInt() and 0xff

            val selectChoicesLimit = trieIndex + nextStep

            while (true) {
                if (trieIndex == selectChoicesLimit) return prefixIndex

                if (b == trie[trieIndex]) {
                    val result = trie[trieIndex + nextStep]

                    if (pos == limit) {
                        s = s!!.f!!
                        pos = s.b
                        data = s.a
                        limit = s.c
                        if (s === head) {
                            s = null // No more segments! The next trie node will be our last.
                        }
                    }

                    if (result >= 0) return result
                    trieIndex = -result
                    continue@navigateTrie
                }

                trieIndex++
            }
        }
    }

    // The data ran out mid-match: return -2 if requested, otherwise the last prefix index seen, or
    // -1 if there was none.
    if (selectTruncated) return -2

    return prefixIndex
}

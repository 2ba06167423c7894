// Stand-in: media3's DASH segment index (made-up name).
package app.segment

import app.ranges.UriRange

/**
 * Declares abstract lookups only, with no bodies, so all behaviour comes from whatever implements
 * it.
 */
interface SegmentIndex {
    fun firstIndex(): Long
    fun indexAt(value: Long, value2: Long): Long
    fun timeAt(index: Long): Long
    fun durationOf(min: Long, max: Long): Long
    fun rangeAt(index: Long): UriRange
    fun firstAvailableIndex(min: Long, max: Long): Long
    fun count(max: Long): Long
    fun availableCount(value: Long, value2: Long): Long
    fun nextAvailableTime(i: Long, v: Long): Long
    fun isFixed(): Boolean
}

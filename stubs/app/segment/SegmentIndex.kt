// Stand-in (made-up name): media3's DASH segment index.
package app.segment

import app.ranges.UriRange

interface SegmentIndex {
    fun isFixed(): Boolean
    fun timeAt(index: Long): Long
    fun nextAvailableTime(i: Long, v: Long): Long
    fun indexAt(value: Long, value2: Long): Long
    fun availableCount(value: Long, value2: Long): Long
    fun firstIndex(): Long
    fun firstAvailableIndex(min: Long, max: Long): Long
    fun count(max: Long): Long
    fun durationOf(min: Long, max: Long): Long
    fun rangeAt(index: Long): UriRange
}

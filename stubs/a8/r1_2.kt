// Stand-in for a library-internal class of Compose foundation (the lazy layout's interval list:
// y the item count, n(index) the interval holding that index, its c the content); only the
// members the hub app.dispatch.TaggedDispatcher (isItemPinned) names.
package a8

class r1_2(private val intervals: List<Interval>) {
    class Interval(@JvmField val start: Int, @JvmField val size: Int, @JvmField val c: Any?)

    @JvmField
    val y: Int = intervals.sumOf { it.size }

    fun n(index: Int): Interval = intervals.first { index >= it.start && index < it.start + it.size }
}

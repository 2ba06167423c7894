// Stand-in for Compose foundation's LazyLayoutNearestRangeState: the window of item indices around
// the first visible one (slots of 30, one before and one after).
package app.prefetch

class NearestRangeTracker {
    var range: IntRange = 0 until 90
        private set

    fun update(firstIndex: Int) {
        val start = (firstIndex / 30 * 30 - 30).coerceAtLeast(0)
        range = start until firstIndex / 30 * 30 + 60
    }
}

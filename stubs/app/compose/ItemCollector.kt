// Stand-in for Compose's lazy-layout nested prefetch scope: how many items to prefetch and the call
// that schedules one.
package app.compose

interface ItemCollector {
    val count: Int

    fun collect(index: Int)
}
